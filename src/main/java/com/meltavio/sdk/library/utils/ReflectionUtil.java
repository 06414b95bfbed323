/*
 * Sets a field by name on an object through reflection, searching the object's class and then each
 * superclass, stopping before Object.
 */
package com.meltavio.sdk.library.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionUtil {

    /**
     * Returns the first matching field found walking upward from clazz, so a subclass field hides
     * a superclass field of the same name. Returns null when none is found before Object.
     */
    protected static Field findDeclaredField(Class<?> clazz, String name) {
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredField(name);
            }
            catch (NoSuchFieldException ex) {
                clazz = clazz.getSuperclass();
            }
        }

        return null;
    }

    protected static Field findField(Object obj, String name) {
        Class<?> clazz = obj.getClass();
        return findDeclaredField(clazz, name);
    }

    public static void setFieldValue(Object obj, String name, Object value) {
        Field field = findField(obj, name);

        if (field == null) {
            // A missing field throws IllegalArgumentException naming both the field and the
            // target.
            throw new IllegalArgumentException("Could not find field ["+ name +"] on target ["+ obj +"]");
        }

        makeAccessible(field);

        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
        }
    }

    protected static void makeAccessible(Field field) {
        // setAccessible is called only when the field or its declaring class is not public.
        if (!Modifier.isPublic(field.getModifiers()) || !Modifier.isPublic(field.getDeclaringClass().getModifiers())) {
            field.setAccessible(true);
        }
    }
}
