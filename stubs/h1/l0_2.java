// Obfuscated alias of androidx.room.SharedSQLiteStatement: a() is acquire(), c(statement) is
// release(statement).
package h1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class l0_2 extends SharedSQLiteStatement {
    public l0_2(RoomDatabase database) {
        super(database);
    }

    public final l1.g_2 a() {
        return l1.g_2.wrap(acquire());
    }

    public final void c(SupportSQLiteStatement statement) {
        release(statement instanceof l1.g_2.Wrapper ? ((l1.g_2.Wrapper) statement).statement : statement);
    }
}
