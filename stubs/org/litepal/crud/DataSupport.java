// Stand-in for LitePal's DataSupport: keeps model objects in one SQLite database (android.database.sqlite),
// a table per model class named after it, with an autoincrement "id" and a column per non-static,
// non-transient field of a simple type. A first save() inserts and writes the new row id to the
// model's "id" field; a later save() of the same object updates its row.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.resources.AppContext;

public class DataSupport {

    private static final String DATABASE = "litepal.db";
    /**
     * Only fields of these types become columns. A model field of another type, such as
     * java.util.Date, short or char, is neither saved nor read back here, while LitePal maps those
     * types to columns as well.
     */
    private static final List<Class<?>> SIMPLE_TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class,
            long.class, Long.class, boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class);

    private transient long baseObjId;

    public boolean save() {
        SQLiteDatabase db = open(getClass());
        try {
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
            if (baseObjId > 0) {
                return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long rowId = db.insert(table(getClass()), null, values);
            if (rowId == -1) {
                return false;
            }
            setRowId(this, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = open(modelClass);
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        String selection = ids.length == 0 ? null : "id IN (" + String.join(", ", Collections.nCopies(ids.length, "?")) + ")";
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, selection, ids.length == 0 ? null : args, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index != -1 && !cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                setRowId((DataSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
        return list;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = open(modelClass);
        try {
            if (conditions.length == 0) {
                return db.delete(table(modelClass), null, null);
            }
            return db.delete(table(modelClass), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
        } finally {
            db.close();
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    private static void setRowId(DataSupport model, long rowId) throws IllegalAccessException {
        model.baseObjId = rowId;
        for (Class<?> type = model.getClass(); type != DataSupport.class; type = type.getSuperclass()) {
            try {
                Field id = type.getDeclaredField("id");
                id.setAccessible(true);
                if (id.getType() == int.class || id.getType() == Integer.class) {
                    id.set(model, (int) rowId);
                } else if (id.getType() == long.class || id.getType() == Long.class) {
                    id.set(model, rowId);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != DataSupport.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && SIMPLE_TYPES.contains(field.getType()) && !field.getName().equalsIgnoreCase("id")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String table(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    /** Opens the database and creates the model's table if it is not there yet. */
    private static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = AppContext.getContext().openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        // A table is only ever created, never changed. A field added to a model after its table
        // exists gets no column, so findAll leaves that field unset and save returns false or
        // throws on it. LitePal instead alters existing tables when the database version in its
        // configuration is raised.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(modelClass) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", \"").append(field.getName()).append("\" ").append(type == String.class ? "TEXT"
                    : type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL" : "INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
