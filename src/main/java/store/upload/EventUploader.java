package store.upload;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;

import com.d.wa.StringDecoder;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.sdk.internal.launch.SdkManager;
import app.http.client.HttpClientManager;
import app.http.client.Packet;
import app.util.KvStore;
import app.util.Logger2;
import app.util.TimeSync;
import app.util.XorStrings;
import sdk.stats.tracker.core.DeviceSettings;
import app.analytics2.AnalyticsReporter;
import app.analytics2.DeviceInfoCollector;
import app.util.counter.SequenceCounter;
import app.net.http.ConfigStore;
import app.http.client.HttpClient;
import app.task.TaskExecutor;
import sdk.text.codec.impl.internal.StringCodec;

public class EventUploader {
    private  static EventUploader instance;
     public int uploadState=0;//0 没有 1 正在
     private AdHost eventHelper;
     private CacheHelper cacheHelper;
     private EventType recordHelper;
    public static EventUploader getInstance()
    {
        if(instance==null)
        {
            instance=new EventUploader();
        }
        return instance;
    }
    private EventUploader()
    {

    }

    private void deleteCacheRows(String ids) {
            if(cacheHelper==null)
            {
                Logger2.debugTraced(StringCodec.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 215));
                return;
            }
        try
        {
            cacheHelper.getWritableDatabase().execSQL(StringCodec.decode(new byte[]{}, 68)+ids+StringCodec.decode(new byte[]{}, 226));
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 119), StringCodec.decode(new byte[]{}, 137) + ids + StringCodec.decode(new byte[]{}, 19));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(StringCodec.decode(new byte[]{}, 236), e.getMessage());
        }
    }
    private void deleteRecords(String ids) {
        if(recordHelper==null)
        {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 38));
            return;
        }
        try
        {
            recordHelper.getWritableDatabase().execSQL(StringDecoder.decode(new byte[]{}, 127)+ids+StringCodec.decode(new byte[]{}, 181));
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 38), StringCodec.decode(new byte[]{}, 188) + ids + StringCodec.decode(new byte[]{}, 20));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(StringCodec.decode(new byte[]{}, 26), e.getMessage());
        }
    }
    private void insertEventRecords(JSONArray recordArray) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 0), StringCodec.decode(new byte[]{}, 45));
        try {
            for (int i = 0; i < recordArray.length(); i++) {
                JSONObject record = recordArray.getJSONObject(i);
                insertEventRecord(StringCodec.decode(new byte[]{}, 62), record.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 225), StringCodec.decode(new byte[]{}, 215) + e);
        }
    }

    public void insertEventRecord(String tag, String data) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 153) + tag);
        if(cacheHelper==null)
        {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 213), StringCodec.decode(new byte[]{}, 73));
            return ;
        }
        try
        {
            cacheHelper.getWritableDatabase().execSQL(StringDecoder.decode(new byte[]{}, 40), new String[]{tag, data});
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 214), e.getMessage());
        }
    }

    private void insertRecords(JSONArray recordArray) {
        Logger2.debugTraced(StringCodec.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 180));
        try {
            for (int i = 0; i < recordArray.length(); i++) {
                JSONObject record = recordArray.getJSONObject(i);
                insertRecord(StringCodec.decode(new byte[]{}, 178), record.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 13), StringCodec.decode(new byte[]{}, 59) + e);
        }
    }
    public void insertRecord(String tag, String data) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 43), StringCodec.decode(new byte[]{}, 111) + tag);
        if(recordHelper==null)
        {
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 182));
            return ;
        }
        try
        {
            recordHelper.getWritableDatabase().execSQL(StringCodec.decode(new byte[]{}, 17), new String[]{tag, data});
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Logger2.debugMessage(StringCodec.decode(new byte[]{}, 25), e.getMessage());
        }
    }


    private boolean storeIfChanged(JSONObject tmpInfo,String data) {
        String devId = "";
        String conId = "";
        String tag = "";
        try {
            JSONObject jsonData = new JSONObject(data);
            String lastDevId = DeviceSettings.current().devId;
            devId = jsonData.optString(StringDecoder.decode(new byte[]{}, 108));
            String lastConId = DeviceSettings.current().conId;
            conId = jsonData.optString(StringDecoder.decode(new byte[]{}, 210));
            tag = jsonData.getString(StringDecoder.decode(new byte[]{}, 243));
            if (!TextUtils.isEmpty(devId) && !TextUtils.isEmpty(conId)) {
                if (!TextUtils.equals(lastDevId, devId) || !TextUtils.equals(lastConId, conId)) {
                    insertRecord(tag, data);
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 183), StringCodec.decode(new byte[]{}, 202) + e);
        }

        return false;
    }
    public void delete(String ids) {

        if(eventHelper==null)
        {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 246), StringCodec.decode(new byte[]{}, 115));
            return ;
        }
        try
        {
            eventHelper.getWritableDatabase().execSQL(StringDecoder.decode(new byte[]{}, 248)+ids+StringDecoder.decode(new byte[]{}, 43));
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 106) + ids + StringCodec.decode(new byte[]{}, 168));
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Logger2.debugMessage(StringCodec.decode(new byte[]{}, 211), e.getMessage());
        }
    }

    public synchronized int countRows() {
        int size = -1;
        Cursor cursor = null;
        try {
            cursor=eventHelper.getWritableDatabase().rawQuery(StringCodec.decode(new byte[]{}, 90),null);
            cursor.moveToFirst();
            size = cursor.getInt(0);
        } catch (Throwable e) {
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 233),StringCodec.decode(new byte[]{}, 43) + e.getMessage());
        }
        finally {
            if(cursor!=null)
            {
                cursor.close();
            }
        }

        return size;
    }

    //同步
    public synchronized void syncRecords() {
        if(canSync())
        {
            return ;
        }
        uploadState=1;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuffer deleteIds = new StringBuffer();
                Cursor eventCursor = null;
                int count = 0;
                String sql= StringCodec.decode(new byte[]{}, 231) + ConfigStore.getInstance().readIntSetting();
                try {
                    eventCursor=eventHelper.getWritableDatabase().rawQuery(sql,null);
                    count = eventCursor.getCount();
                    if (count == 0) {
                        uploadState=0;
                        Logger2.debugTraced(StringCodec.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 26));
                        return;
                    }
                    JSONObject tmpInfo= DeviceInfoCollector.getInstance().toJson();
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 179), DeviceSettings.current().getPrimaryId());
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 103), DeviceSettings.current().getSecondaryId());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 127), TimeSync.getInstance().getNow().getTime());
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 101), count);
                    JSONArray data = tmpInfo.getJSONArray(StringDecoder.decode(new byte[]{}, 159));

                    while (eventCursor.moveToNext()) {
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 142)));
                        String row = eventCursor.getString(eventCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 159)));

                        if (!storeIfChanged(tmpInfo, row)) {
                            data.put(normalizeRecord(tmpInfo, row));
                        }
                        deleteIds.append(id + StringDecoder.decode(new byte[]{}, 191));
                    }

                    eventCursor.close();

                    if (deleteIds.length() > 0) {
                        deleteIds.deleteCharAt(deleteIds.length() - 1);
                    }
                    delete(deleteIds.toString());
                    if (data.length() == 0) {
                        uploadState=0;
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 29), StringCodec.decode(new byte[]{}, 229));
                        return;
                    }

                    String payload = tmpInfo.toString();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 184) + payload);
                    byte[] postJson = ConfigStore.getInstance().gzip(payload);
                    String appKey= ConfigStore.getInstance().getAppKey();
                    Packet packet = HttpClientManager.getInstance().postRawBytes(appKey, postJson);
                    String body = packet.getUrl();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 71), StringCodec.decode(new byte[]{}, 168) + appKey + StringDecoder.decode(new byte[]{}, 236) + body);

                    if(StringCodec.decode(new byte[]{}, 56).equals("" + packet.getBufferSize())) {

                        JSONObject jo = new JSONObject(body);


                        int code = jo.optInt(StringCodec.decode(new byte[]{}, 250));
                        String msg = jo.optString(StringDecoder.decode(new byte[]{}, 151));

                        switch(code) {
                            case 200:
                            {
                                applyConfig(jo);
                                uploadState=0;
                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 95), StringCodec.decode(new byte[]{}, 143) + code + StringDecoder.decode(new byte[]{}, 55) + msg);
                            }
                        break;
                        default:{
                            uploadPayload(postJson,data);
                        }
                        }
                    }
                    else {
                        uploadPayload(postJson,data);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    uploadState=0;
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 47),StringDecoder.decode(new byte[]{}, 250) + e);
                }
               finally {
                   if(eventCursor!=null)
                   {
                       eventCursor.close();
                   }
               }
            }
        });
    }

    public boolean canSync()
    {
        if(uploadState==1)
        {
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 229),StringCodec.decode(new byte[]{}, 189));
            return true;
        }
        if (!ConfigStore.getInstance().isNetworkAvailable(AnalyticsReporter.getInstance().context)) {
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 229),StringCodec.decode(new byte[]{}, 214));
            return true;
        }
        if(!TimeSync.getInstance().synced)
        {
            TimeSync.getInstance().sync();
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 136),StringDecoder.decode(new byte[]{}, 134));
            return true;
        }
        long now = System.currentTimeMillis();
        long installTime= SequenceCounter.getInstance().count;
        if(installTime==0 &&(TextUtils.isEmpty(DeviceSettings.current().getSecondaryId()) ||TextUtils.isEmpty(DeviceSettings.current().getPrimaryId())))
        {
            //获取deviceId失败
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 81) + installTime+StringCodec.decode(new byte[]{}, 52));

            return true;
        }
        else  if(now - installTime <= 60000L&&(TextUtils.isEmpty(DeviceSettings.current().getSecondaryId()) ||TextUtils.isEmpty(DeviceSettings.current().getPrimaryId())))
        {
            //获取deviceId失败
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 186), StringCodec.decode(new byte[]{}, 128));

            return true;
        }
        if(eventHelper==null)
        {
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 105));
            return true;
        }
        return false;
    }

    public JSONObject normalizeRecord(JSONObject tmpInfo,String data) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);
            if (obj.optInt(StringCodec.decode(new byte[]{}, 177)) == 0) {
                long ts = obj.optLong(StringDecoder.decode(new byte[]{}, 23));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (ts > 0 && ts < elapsedRealtime) {
                    long now = TimeSync.getInstance().getNow().getTime();
                    long wallTime = now - (elapsedRealtime - ts);
                    obj.put(StringCodec.decode(new byte[]{}, 194), wallTime);
                }
            }
            obj.remove(StringDecoder.decode(new byte[]{}, 126));
            obj.remove(StringDecoder.decode(new byte[]{}, 140));
            obj.remove(StringDecoder.decode(new byte[]{}, 225));
            obj.remove(StringDecoder.decode(new byte[]{}, 221));
            obj.remove(StringDecoder.decode(new byte[]{}, 118));
            obj.remove(StringDecoder.decode(new byte[]{}, 70));
            obj.remove(StringDecoder.decode(new byte[]{}, 193));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(StringCodec.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 81) + e);
        }
        return obj;
    }
    public void saveRecordArray(JSONArray array) {
        Logger2.debugTraced(StringCodec.decode(new byte[]{}, 77),StringCodec.decode(new byte[]{}, 97));
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                insertEvent(StringDecoder.decode(new byte[]{}, 234), obj.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 220) + e);
        }
    }
    public void uploadPayload(byte[] postJson,JSONArray array)
    {
        try {
            Response response = HttpClient.getInstance().post2(ConfigStore.getInstance().getStringSetting(), postJson);
            int code = response.code();
            if (code == 200) {
                uploadState=0;
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 182), StringCodec.decode(new byte[]{}, 45));
            } else {
                Logger2.debugTraced(StringCodec.decode(new byte[]{}, 67), StringCodec.decode(new byte[]{}, 128) + code + StringCodec.decode(new byte[]{}, 81) + response.message());
                uploadState=0;
                saveRecordArray(array);
            }
        } catch (Throwable e) {
            uploadState=0;
            e.printStackTrace();
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 197) + e);
        }
    }

    public void initDatabases(Context context)
    {
        if(eventHelper==null)
        {
            eventHelper=new AdHost(context, StringDecoder.decode(new byte[]{}, 208),null,1);
        }
        if(cacheHelper==null)
        {
            cacheHelper=new CacheHelper(context, StringCodec.decode(new byte[]{}, 53),null,1);
        }
        if(recordHelper==null)
        {
            recordHelper=new EventType(context, StringCodec.decode(new byte[]{}, 58),null,1);
        }
    }

    public void applyConfig(JSONObject jo)
    {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 107),StringCodec.decode(new byte[]{}, 163));
        //缓存值为空时写入
        String primaryKey= XorStrings.keyPrimary;
        String value = KvStore.getString4(primaryKey, "");
        if (TextUtils.isEmpty(value)) {
            String primaryValue = jo.optString(StringDecoder.decode(new byte[]{}, 97));
            if (!TextUtils.isEmpty(primaryValue)) {
                KvStore.putString3(primaryKey, primaryValue);
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 9) + primaryValue);
            }
        }

        //缓存值为空时写入
        String secondaryKey= XorStrings.keySecondary;
        String value1 = KvStore.getString4(secondaryKey, "");
        if (TextUtils.isEmpty(value1)) {
            String secondaryValue = jo.optString(StringCodec.decode(new byte[]{}, 181));
            if (!TextUtils.isEmpty(secondaryValue)) {
                KvStore.putString3(secondaryKey, secondaryValue);
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 89) + secondaryValue);
            }
        }
        //缓存值为空时写入
        String extraKey= XorStrings.keyExtra;
        String value2 = KvStore.getString4(extraKey, "");
        if (TextUtils.isEmpty(value2)) {
            String extraValue = jo.optString(StringCodec.decode(new byte[]{}, 20));
            if (!TextUtils.isEmpty(extraValue)) {
                KvStore.putString3(extraKey, extraValue);
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 3), StringCodec.decode(new byte[]{}, 216) + extraValue);
            }
        }


        if (!ConfigStore.getInstance().readBooleanSetting())
        {
            String remoteFirst = jo.optString(StringCodec.decode(new byte[]{}, 233));
            String remoteSecond = jo.optString(StringCodec.decode(new byte[]{}, 211));
            if (!TextUtils.isEmpty(remoteFirst) && !TextUtils.isEmpty(remoteSecond))
            {
                KvStore.putInt3(StringCodec.decode(new byte[]{}, 210), 1);
                SdkManager.getInstance().setRemoteValue(remoteFirst, remoteSecond,0);
                KvStore.putBoolean3(StringCodec.decode(new byte[]{}, 61), true);
                Logger2.debugTraced(StringCodec.decode(new byte[]{}, 2), StringCodec.decode(new byte[]{}, 159) + remoteSecond + StringCodec.decode(new byte[]{}, 49) + remoteFirst);
            }

        }
    }
    public JSONObject normalizeEvent(JSONObject tmpInfo,String data) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);
            if (obj.optInt(StringCodec.decode(new byte[]{}, 81)) == 0) {
                long ts = obj.optLong(StringCodec.decode(new byte[]{}, 221));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (ts > 0 && ts < elapsedRealtime) {
                    long now = TimeSync.getInstance().getNow().getTime();
                    long wallTime = now - (elapsedRealtime - ts);
                    obj.put(StringCodec.decode(new byte[]{}, 218), wallTime);
                }
            }
            obj.remove(StringCodec.decode(new byte[]{}, 170));
            obj.remove(StringDecoder.decode(new byte[]{}, 101));
            tmpInfo.put(StringDecoder.decode(new byte[]{}, 23), obj.optString(StringDecoder.decode(new byte[]{}, 16)));
            tmpInfo.put(StringDecoder.decode(new byte[]{}, 63), obj.optString(StringCodec.decode(new byte[]{}, 69)));
            tmpInfo.put(StringCodec.decode(new byte[]{}, 169), obj.optString(StringCodec.decode(new byte[]{}, 178)));
            tmpInfo.put(StringCodec.decode(new byte[]{}, 97), obj.optString(StringDecoder.decode(new byte[]{}, 143)));
            tmpInfo.put(StringDecoder.decode(new byte[]{}, 63), obj.optString(StringDecoder.decode(new byte[]{}, 20)));
            obj.remove(StringDecoder.decode(new byte[]{}, 25));
            obj.remove(StringDecoder.decode(new byte[]{}, 177));
            obj.remove(StringDecoder.decode(new byte[]{}, 146));
            obj.remove(StringDecoder.decode(new byte[]{}, 147));
            obj.remove(StringCodec.decode(new byte[]{}, 205));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessage(StringCodec.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 222) + e);
        }
        return obj;
    }

    //同步缓存表
    public void syncCachedRecords() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuffer deleteIds = new StringBuffer();
                Cursor eventCursor = null;
                int count = 0;
                String sql= StringDecoder.decode(new byte[]{}, 119) + ConfigStore.getInstance().readIntSetting();
                try {
                    eventCursor=cacheHelper.getWritableDatabase().rawQuery(sql,null);
                    count = eventCursor.getCount();
                    if (count == 0) {
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 83));
                        return;
                    }
                    JSONObject tmpInfo= DeviceInfoCollector.getInstance().toJson();
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 138), DeviceSettings.current().getPrimaryId());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 138), DeviceSettings.current().getSecondaryId());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 107), TimeSync.getInstance().getNow().getTime());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 200), count);
                    JSONArray data = tmpInfo.getJSONArray(StringDecoder.decode(new byte[]{}, 98));

                    while (eventCursor.moveToNext()) {
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 181)));
                        String row = eventCursor.getString(eventCursor.getColumnIndex(StringCodec.decode(new byte[]{}, 65)));

                        data.put(normalizeRecord(tmpInfo, row));

                        deleteIds.append(id + StringDecoder.decode(new byte[]{}, 47));
                    }

                    eventCursor.close();

                    if (deleteIds.length() > 0) {
                        deleteIds.deleteCharAt(deleteIds.length() - 1);
                    }
                    deleteCacheRows(deleteIds.toString());
                    String payload = tmpInfo.toString();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 172) + payload);
                    byte[] postJson = ConfigStore.getInstance().gzip(payload);
                    String appKey= ConfigStore.getInstance().getAppKey();
                    Packet packet = HttpClientManager.getInstance().postRawBytes(appKey, postJson);
                    String body = packet.getUrl();
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 116) + appKey + StringDecoder.decode(new byte[]{}, 163) + body);

                    if(StringDecoder.decode(new byte[]{}, 138).equals("" + packet.getBufferSize())) {

                        JSONObject jo = new JSONObject(body);


                        int code = jo.optInt(StringCodec.decode(new byte[]{}, 251));
                        String msg = jo.optString(StringDecoder.decode(new byte[]{}, 19));

                        switch(code) {
                            case 200:
                            {
                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 38), StringCodec.decode(new byte[]{}, 253) + code + StringCodec.decode(new byte[]{}, 215) + msg);
                            }
                        break;
                        default:{
                            insertEventRecords(data);
                        }
                        }
                    }
                    else {
                        insertEventRecords(data);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger2.debugMessage(StringCodec.decode(new byte[]{}, 63),StringDecoder.decode(new byte[]{}, 76) + e);
                }
                finally {
                    if(eventCursor!=null)
                    {
                        eventCursor.close();
                    }
                }
            }
        });
    }

    public void syncCachedEvents() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuffer deleteIds = new StringBuffer();
                Cursor eventCursor = null;
                int count = 0;
                String sql= StringCodec.decode(new byte[]{}, 27) + ConfigStore.getInstance().readIntSetting();
                try {
                    eventCursor=recordHelper.getWritableDatabase().rawQuery(sql,null);
                    count = eventCursor.getCount();
                    if (count == 0) {
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 16));
                        return;
                    }
                    JSONObject tmpInfo= DeviceInfoCollector.getInstance().toJson();
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 216), DeviceSettings.current().getPrimaryId());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 85), DeviceSettings.current().getSecondaryId());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 87), TimeSync.getInstance().getNow().getTime());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 188), count);
                    JSONArray data = tmpInfo.getJSONArray(StringCodec.decode(new byte[]{}, 216));

                    while (eventCursor.moveToNext()) {
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(StringCodec.decode(new byte[]{}, 192)));
                        String row = eventCursor.getString(eventCursor.getColumnIndex(StringCodec.decode(new byte[]{}, 63)));


                        data.put(normalizeEvent(tmpInfo, row));

                        deleteIds.append(id + StringDecoder.decode(new byte[]{}, 222));
                    }

                    eventCursor.close();

                    if (deleteIds.length() > 0) {
                        deleteIds.deleteCharAt(deleteIds.length() - 1);
                    }
                    deleteRecords(deleteIds.toString());
                    String payload = tmpInfo.toString();
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 117) + payload);
                    byte[] postJson = ConfigStore.getInstance().gzip(payload);
                    String appKey= ConfigStore.getInstance().getAppKey();
                    Packet packet = HttpClientManager.getInstance().postRawBytes(appKey, postJson);
                    String body = packet.getUrl();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 80) + appKey + StringDecoder.decode(new byte[]{}, 43) + body);

                    if(StringDecoder.decode(new byte[]{}, 97).equals("" + packet.getBufferSize())) {

                        JSONObject jo = new JSONObject(body);


                        int code = jo.optInt(StringDecoder.decode(new byte[]{}, 204));
                        String msg = jo.optString(StringCodec.decode(new byte[]{}, 128));

                        switch(code) {
                            case 200:
                            {
                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 131) + code + StringCodec.decode(new byte[]{}, 37) + msg);
                            }
                        break;
                        default:{
                            insertRecords(data);
                        }
                        }
                    }
                    else {
                        insertRecords(data);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 148),StringDecoder.decode(new byte[]{}, 125) + e);
                }
                finally {
                    if(eventCursor!=null)
                    {
                        eventCursor.close();
                    }
                }
            }
        });
    }

    public void reportEvent(String event, Map<String, Object> info) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject tmpInfo= DeviceInfoCollector.getInstance().toJson();
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 95), DeviceSettings.current().getPrimaryId());
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 114), DeviceSettings.current().getSecondaryId());
                    tmpInfo.put(StringDecoder.decode(new byte[]{}, 194), TimeSync.getInstance().getNow().getTime());
                    tmpInfo.put(StringCodec.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 3));

                    info.put(StringCodec.decode(new byte[]{}, 199), event);
                    JSONArray data = tmpInfo.getJSONArray(StringCodec.decode(new byte[]{}, 112));
                    data.put(new JSONObject(info));

                    String payload = tmpInfo.toString();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 82) + payload);
                    byte[] postJson = ConfigStore.getInstance().gzip(payload);
                    String appKey= ConfigStore.getInstance().getAppKey();
                    Packet packet = HttpClientManager.getInstance().postRawBytes(appKey, postJson);
                    String body = packet.getUrl();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 122), StringCodec.decode(new byte[]{}, 40) + appKey + StringDecoder.decode(new byte[]{}, 178) + body);

                    if(StringDecoder.decode(new byte[]{}, 128).equals("" + packet.getBufferSize()))
                    {

                        JSONObject jo = new JSONObject(body);
                        int code = jo.optInt(StringCodec.decode(new byte[]{}, 198));
                        String msg = jo.optString(StringDecoder.decode(new byte[]{}, 28));

                        switch(code)
                        {
                            case 200:
                            {
                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 214), StringCodec.decode(new byte[]{}, 201) + code + StringCodec.decode(new byte[]{}, 35) + msg);

                            }
                            break;
                            default:
                            {
                                EventUploader.getInstance().insertEvent(event,new JSONObject(info).toString());

                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 209), StringCodec.decode(new byte[]{}, 147) + code + StringCodec.decode(new byte[]{}, 127) + msg);

                            }
                        }
                    }
                    else
                    {
                        EventUploader.getInstance().insertEvent(event,new JSONObject(info).toString());
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 233), StringCodec.decode(new byte[]{}, 62));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 136) + e);
                }
            }
        });
    }


    public void insertEvent( String tag, String data) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 152),StringDecoder.decode(new byte[]{}, 7) + tag);
        if(eventHelper==null)
        {
            Logger2.debugTraced(StringCodec.decode(new byte[]{}, 158),StringDecoder.decode(new byte[]{}, 175));
            return ;
        }
        try
        {
            eventHelper.getWritableDatabase().execSQL(StringDecoder.decode(new byte[]{}, 84), new String[]{tag, data});
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 181), e.getMessage());
        }
    }
}
