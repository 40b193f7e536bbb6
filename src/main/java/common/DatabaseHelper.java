package common;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's own database. It is created from assets/statuses.sql, which holds the schema and
 * every status, its statements ending a line with ';'.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "statuses.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner statements = new Scanner(context.getAssets().open("statuses.sql"), "UTF-8")) {
            statements.useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            throw new SQLException("statuses.sql can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The statuses of one section (1 to 4, in menuTitles' order), in the order they were written.
     */
    public ArrayList<Status> getStatuses(int section) {
        ArrayList<Status> statuses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT text FROM status WHERE section = ? ORDER BY id",
                new String[]{String.valueOf(section)})) {
            while (cursor.moveToNext()) {
                statuses.add(new Status(cursor.getString(0)));
            }
        }
        return statuses;
    }
}
