/*
 * Converts a ReflectParams.ParamEntry to and from JSON, including its list of strings and its list
 * of child entries. parse and serialize cast the model and delegate to private static helpers.
 * Child entries are read through their own parseJson, so nested JSON objects build a tree of
 * ParamEntry objects as deep as the input.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.codec.impl.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectParams;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClassFieldParser implements JsonParser {
	@Override
	public final void parse(JsonModel model, JSONObject json) {
		ClassFieldParser.readFields((ReflectParams.ParamEntry) model, json);
	}

	@Override
	public final JSONObject serialize(JsonModel model, JSONObject json) {
		return ClassFieldParser.writeFields((ReflectParams.ParamEntry) model, json);
	}

	/**
	 * Does nothing for a null json; otherwise each scalar string field is overwritten, with a
	 * missing key or JSON null giving "".
	 */
	private static void readFields(ReflectParams.ParamEntry instance, JSONObject json) {
		if (json == null) return;
		instance.valueType = json.optString(StringDecoder.decrypt2(new byte[] {}, 6));
		if (JSONObject.NULL.toString().equals(instance.valueType)) instance.valueType = "";
		instance.valueText = json.optString(StringDecoder.decrypt2(new byte[] {}, 5));
		if (JSONObject.NULL.toString().equals(instance.valueText)) instance.valueText = "";
		instance.elementType = json.optString(StringCipher.decrypt(new byte[] {}, 115));
		if (JSONObject.NULL.toString().equals(instance.elementType)) instance.elementType = "";
		// Both lists are replaced with new empty lists before reading, so an absent or non-array
		// key leaves an empty list, never null and never the previous contents.
		instance.elementTexts = new ArrayList();
		JSONArray elementTextsList = json.optJSONArray(StringCipher.decrypt(new byte[] {}, 129));
		if (elementTextsList != null) {
			// Elements are taken in array order and cast to String, so the list mirrors the array
			// one to one.
			for(int i = 0; i < elementTextsList.length(); i++) instance.elementTexts.add((String) elementTextsList.opt(i));
		}
		instance.fieldName = json.optString(StringDecoder.decrypt2(new byte[] {}, 140));
		if (JSONObject.NULL.toString().equals(instance.fieldName)) instance.fieldName = "";
		instance.className = json.optString(StringDecoder.decrypt2(new byte[] {}, 167));
		if (JSONObject.NULL.toString().equals(instance.className)) instance.className = "";
		instance.children = new ArrayList();
		JSONArray childrenList = json.optJSONArray(StringCipher.decrypt(new byte[] {}, 186));
		if (childrenList != null) {
			for(int i = 0; i < childrenList.length(); i++) {
				ReflectParams.ParamEntry result = new ReflectParams.ParamEntry();
				// optJSONObject gives null for an element that is not an object, and that null is
				// what parseJson receives; each child is still added, so the list length equals
				// the array length.
				result.parseJson(childrenList.optJSONObject(i));
				instance.children.add(result);
			}
		}
	}

	/**
	 * Null or empty strings are omitted, but both lists are handed to JsonUtils.putValue whatever
	 * their contents, unlike the scalar fields.
	 */
	private static JSONObject writeFields(ReflectParams.ParamEntry instance, JSONObject json) {
		if (json == null) json = new JSONObject();

		if ((instance.valueType != null) && !(instance.valueType.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 247), instance.valueType);
		if ((instance.valueText != null) && !(instance.valueText.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 137), instance.valueText);
		if ((instance.elementType != null) && !(instance.elementType.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 81), instance.elementType);
		JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 198), instance.elementTexts);
		if ((instance.fieldName != null) && !(instance.fieldName.equals(""))) JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 243), instance.fieldName);
		if ((instance.className != null) && !(instance.className.equals(""))) JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[] {}, 222), instance.className);
		JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {}, 250), instance.children);
		return json;
	}
}
