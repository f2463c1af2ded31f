// Obfuscated alias of androidx.sqlite.db.SupportSQLiteStatement: G(index) bindNull,
// i(index, value) bindString, k() executeUpdateDelete.
package l1;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

public interface g_2 extends SupportSQLiteStatement {
    default void G(int index) {
        bindNull(index);
    }

    default void i(int index, String value) {
        bindString(index, value);
    }

    default int k() {
        return executeUpdateDelete();
    }

    static g_2 wrap(SupportSQLiteStatement statement) {
        return statement instanceof g_2 ? (g_2) statement : new Wrapper(statement);
    }

    /** Gives a real statement this type; every call goes on to it. */
    final class Wrapper implements g_2 {
        public final SupportSQLiteStatement statement;

        Wrapper(SupportSQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void execute() {
            statement.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return statement.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return statement.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            statement.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            statement.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            statement.clearBindings();
        }

        @Override
        public void close() throws IOException {
            statement.close();
        }
    }
}
