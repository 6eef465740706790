/*
 * Merges field values from one object into another by reflection, skipping source values that
 * count as empty, so a partial object can be laid over a fuller one. Only fields declared directly
 * on the target's class are visited. The source must carry those same fields, since Field.get on
 * an unrelated object throws IllegalArgumentException. Each field's type is matched by its string
 * form. String, Integer, Long, Double, Boolean, BigDecimal, Byte, Float and primitive int are
 * copied, and fields of every other type are left unchanged.
 */
package com.welsarel.zhejiangjiuyu.util;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * ObjectCopier.java --对象复制类
 */

public class ObjectCopier {

    public static void copyFields(Object toObject, Object fromObject) throws Exception {
        Class<?> clazz = toObject.getClass();
        // Superclass fields are not included. A generic field such as List<String> prints as a
        // parameterized type and matches no branch.
        Field[] fs = clazz.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            // 设置为可访问
            f.setAccessible(true);
            // 获取字段类型
            Type type = f.getGenericType();
            // 判断获取的类型是否是String类型 String ： class java.lang.String
            if (type.toString().equals("class java.lang.String")) {
                //从源对象中取出值
                String getval = (String) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    // Example: a target value "a" with a source null keeps "a", while a source "b"
                    // overwrites it.
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("class java.lang.Integer")) {//Integer ：class java.lang.Integer
                //从源对象中取出值
                Integer getval = (Integer) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("class java.lang.Long")) {//Long ：class java.lang.Long
                //从源对象中取出值
                Long getval = (Long) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("class java.lang.Double")) {//Double ：class java.lang.Double
                //从源对象中取出值
                Double getval = (Double) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("class java.lang.Boolean")) {//Boolean ：class java.lang.Boolean
                //从源对象中取出值
                Boolean getval = (Boolean) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("class java.math.BigDecimal")) {//BigDecimal ：class java.math.BigDecimal
                //从源对象中取出值
                BigDecimal getval = (BigDecimal) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("class java.lang.Byte")) {//Byte ：class java.lang.Byte
                //从源对象中取出值
                Byte getval = (Byte) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            } else if (type.toString().equals("int")) {//int (e.g. sex): 0 means no value
                // Primitive int has no null, so 0 is taken as "no value". A target sex of 2
                // survives a source 0 but is overwritten by a source 1, and a real 0 can never be
                // copied.
                int getval = f.getInt(fromObject);
                if (getval != 0) {
                    f.setInt(toObject, getval);
                }
            } else if (type.toString().equals("class java.lang.Float")) {//Float ：class java.lang.Float
                //从源对象中取出值
                Float getval = (Float) f.get(fromObject);
                //如果原对象重没有值，则不修改目标对象
                if (getval != null) {
                    f.set(toObject, getval);
                }
            }
        }
    }
}
