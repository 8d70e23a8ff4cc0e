package elvilia;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.ref.WeakReference;

/** Stand-in for the Alipay SDK's tid database: table tb_tid(name, tid, key_tid), one row per device. */
public final class PayDatabase extends SQLiteOpenHelper {
    public final WeakReference<Context> contextRef;

    public PayDatabase(Context context) {
        super(context, "pay_tid.db", null, 1);
        contextRef = new WeakReference<>(context);
    }

    public static String buildName(String imei, String imsi) {
        return imei + imsi;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tb_tid (name text primary key, tid text, key_tid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores tid as given: the SDK's encryption of this store is not rebuilt. */
    public void save(String imei, String imsi, String tid, String keyTid) {
        ContentValues values = new ContentValues();
        values.put("name", buildName(imei, imsi));
        values.put("tid", tid);
        values.put("key_tid", keyTid);
        getWritableDatabase().insertWithOnConflict("tb_tid", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }
}
