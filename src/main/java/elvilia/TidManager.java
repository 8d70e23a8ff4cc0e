/*
 * Lazily creates a process-wide holder for the tid and keyTid, loading both from the tb_tid row
 * named after the device's IMEI and IMSI. The stored tid is decrypted with a key derived from the
 * database helper's context. key_tid is read as is and generated from the clock when missing. Both
 * values are then written back, and H5PayHelper may later overwrite the fields directly.
 */
package elvilia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public final class TidManager {

    public static TidManager instance;
    public String tid;
    public String keyTid;

    /**
     * Synchronized, so only one thread runs the loading; later calls return the same instance
     * without touching the database.
     */
    public static synchronized TidManager getInstance() {
        if (null == instance) {
            instance = new TidManager();
            Context context = AppContext.getInstance().context;
            PayDatabase helper = new PayDatabase(context);
            String deviceId = DeviceInfo.of(context).getImei();
            String imsi = DeviceInfo.of(context).getImsi();

            Cursor query = null;
            SQLiteDatabase db = null;
            String cipher = null;
            try {
                db = helper.getReadableDatabase();
                query = db.rawQuery("select tid from tb_tid where name=?", new String[] { PayDatabase.buildName(deviceId, imsi) });
                if (query.moveToFirst()) {
                    cipher = query.getString(0);
                }
            } catch (Exception ignore) {
            } finally {
                if (null != query) query.close();
                if (null != db && db.isOpen()) db.close();
            }
            // An empty or missing cipher is kept as is rather than decrypted.
            instance.tid = !TextUtils.isEmpty(cipher)
                    ? CryptoUtil.decrypt(2, cipher, DeviceInfo.toKey(helper.contextRef.get()))
                    : cipher;

            TidManager tid = instance;
            try {
                db = helper.getReadableDatabase();
                query = db.rawQuery("select key_tid from tb_tid where name=?", new String[]{PayDatabase.buildName(deviceId, imsi)});
                if (query.moveToFirst()) {
                    tid.keyTid = query.getString(0);
                }
            } catch (Exception ignore) {
            } finally {
                if (null != query) query.close();
                if (null != db && db.isOpen()) db.close();
            }
            // Falls back to the current millisecond time in hex; an 11-digit hex string is cut to
            // its last 10 digits.
            if (TextUtils.isEmpty(tid.keyTid)) {
                tid.keyTid = Long.toHexString(System.currentTimeMillis());
                if (tid.keyTid.length() > 10) tid.keyTid = tid.keyTid.substring(tid.keyTid.length() - 10);
            }

            TidManager tid1 = instance;
            // The row is saved even when tid is still null.
            helper.save(deviceId, imsi, tid1.tid, tid1.keyTid);
        }
        return instance;
    }

    private TidManager() {
    }
}
