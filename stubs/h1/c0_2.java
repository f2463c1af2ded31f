// Obfuscated alias of androidx.room.RoomDatabase: b() assertNotSuspendingTransaction,
// c() beginTransaction, k() setTransactionSuccessful, i() endTransaction.
package h1;

import androidx.room.RoomDatabase;

public abstract class c0_2 extends RoomDatabase {
    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void k() {
        setTransactionSuccessful();
    }

    public final void i() {
        endTransaction();
    }
}
