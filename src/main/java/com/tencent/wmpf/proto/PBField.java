/*
 * Integer codes for protobuf field modifiers (0 to 2 for required, optional and repeated) and for
 * field data types (1 to 8, from string through custom).
 */
package com.tencent.wmpf.proto;

public class PBField {

    public static final int PB_MODIFIER_TYPE_REQUIRE = 0;
    public static final int PB_MODIFIER_TYPE_OPTIONAL = 1;
    public static final int PB_MODIFIER_TYPE_REPEATED = 2;


    public static final int DATA_TYPE_STRING = 1;
    public static final int DATA_TYPE_INT = 2;
    public static final int DATA_TYPE_LONG = 3;
    public static final int DATA_TYPE_DOUBLE = 4;
    public static final int DATA_TYPE_FLOAT = 5;
    public static final int DATA_TYPE_BYTESTRING = 6;
    public static final int DATA_TYPE_BOOLEAN = 7;
    public static final int DATA_TYPE_CUSTOM = 8;


}
