/*
 * Tracks a reward task made of three completable steps as one group: a basic step, an app-install
 * step and an indexed step. Callers mark steps done through the complete methods or
 * routeByAppInstalled. Each change reruns advanceIfCompleted, which sets the group's own completed
 * flag only while all three step flags are set and clears it otherwise. Step states go out through
 * toJson, which writes all three steps, and come back through parseJson, which reads the basic and
 * indexed steps.
 */
package com.kwad.components.ad.reward.steps;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.CompletableCondition;
import com.kwad.components.ad.reward.task.Condition;
import com.kwad.components.ad.reward.task.RewardTaskGroup;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppPackageUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import stringcodec.shared.core.text.decoding.TextDecoder;

public final class RewardStepGroup extends RewardTaskGroup {
   private RewardStepGroup.BasicStep basicStep;
   private RewardStepGroup.InstallStep installStep = new RewardStepGroup.InstallStep();
   /**
    * Its label is built once from RewardConfig.getStepIndex() at construction, so a later change
    * to that config value does not relabel an existing group.
    */
   private final RewardStepGroup.IndexedStep indexedStep;

   public RewardStepGroup() {
      this.basicStep = new BasicStep();
      this.indexedStep = new IndexedStep(RewardConfig.getStepIndex());
   }

   /**
    * Completes the install step when the package named in the template's ad info is installed on
    * the device, otherwise clears it; either way the group's flag is recomputed afterwards.
    */
   public static void routeByAppInstalled(RewardStepGroup group, Context context, AdTemplate template) {
      if (AppPackageUtils.isAppInstalled(context, AdInfoHelper.getAppPackageName(AdInfoExtractor.getAdInfo(template)))) {
         group.completeInstallStep();
         return;
      }
      group.onNotInstalled();
   }

   /**
    * Recomputes the inherited flag from scratch on every call, so the group drops back to
    * incomplete as soon as any step is cleared.
    */
   private void advanceIfCompleted() {
      if (this.basicStep.isCompleted() && this.installStep.isCompleted() && this.indexedStep.isCompleted()) {
         this.setCompleted();
      } else {
         this.clearCompleted();
      }
   }

   private void onNotInstalled() {
      Logger2.debug(StringDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 78));
      this.installStep.clearCompleted();
      this.advanceIfCompleted();
   }

   @Override
   public final boolean isCompleted() {
      return this.installStep.isCompleted() && this.indexedStep.isCompleted();
   }

   @Override
   public final List<Condition> getSteps() {
      List<Condition> steps = new ArrayList<>();
      steps.add(this.basicStep);
      steps.add(this.indexedStep);
      return steps;
   }

   @Override
   public final int countIncomplete() {
      int count = 0;
      for (Condition step : this.getSteps()) {
         if (!step.isCompleted()) {
            ++count;
         }
      }

      return count;
   }

   public final void completeBasicStep() {
      Logger2.debug(TextDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 70));
      this.basicStep.setCompleted();
      this.advanceIfCompleted();
   }

   public final boolean isBasicStepCompleted() {
      return this.basicStep.isCompleted();
   }

   public final void completeInstallStep() {
      Logger2.debug(TextDecoder.decode(new byte[]{}, 69), TextDecoder.decode(new byte[]{}, 254));
      this.installStep.setCompleted();
      this.advanceIfCompleted();
   }

   public final void completeIndexedStep() {
      Logger2.debug(StringDecoder.decode(new byte[]{}, 200), TextDecoder.decode(new byte[]{}, 183));
      this.indexedStep.setCompleted();
      this.advanceIfCompleted();
   }

   public final boolean isInstallStepCompleted() {
      Logger2.debug(TextDecoder.decode(new byte[]{}, 22), TextDecoder.decode(new byte[]{}, 23));
      return this.installStep.isCompleted();
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      // A null json throws inside the try and is swallowed, leaving both steps unchanged; a
      // missing key makes optJSONObject return null, which is handed to the step's own parseJson.
      try {
         JSONObject basicJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 149));
         this.basicStep.parseJson(basicJson);
         JSONObject indexedJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 186));
         this.indexedStep.parseJson(indexedJson);
      } catch (Throwable ignored) {
         // Missing or malformed data leaves the steps as they are.
      }
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), this.basicStep);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 54), this.installStep);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 31), this.indexedStep);
      return json;
   }

   public static final class IndexedStep extends CompletableCondition {
      public IndexedStep(int index) {
         // The index is turned into text before formatting, so the format arguments receive a
         // String rather than an int.
         this.displayName = String.format(TextDecoder.decode(new byte[]{}, 114), "" + index);
         this.displayDesc = String.format(StringDecoder.decode(new byte[]{}, 54), "" + index);
      }
   }

   public static final class InstallStep extends CompletableCondition {
      public InstallStep() {
         this.displayName = TextDecoder.decode(new byte[]{}, 63);
      }
   }

   public static final class BasicStep extends CompletableCondition {
      public BasicStep() {
         this.displayName = StringDecoder.decode(new byte[]{}, 93);
         this.displayDesc = StringDecoder.decode(new byte[]{}, 191);
      }
   }
}
