/*
 * Maps the user_type codes of each account kind to a display label, an action button text and a
 * background drawable.
 */
package com.valvivo.itradeent.clues;

import prinotor.com.admini.ittade.R;

public enum ECluesUser {
    USER_1("1","普通账户","+升级为\n证券账户", R.drawable.shape_25cbf0_radius_2),
    USER_5("5", "普通账户", "", R.drawable.shape_25cbf0_radius_2),
    USER_2("2","证券账户","", R.drawable.shape_054add_radius_2),
    USER_3("3","建档客户","开户", R.drawable.shape_blue_radius_2),
    USER_4("4","线索","为客户建档", R.drawable.shape_f5a623_corners_2);
    public String type,typeString,typeBtn;
    public int bgRes;
    private ECluesUser(String type,String typeString,String typeBtn,int bgRes){
        this.type = type;
        this.typeString = typeString;
        this.typeBtn = typeBtn;
        this.bgRes = bgRes;
    }
    /**
     * Compares the input with each constant's code and returns null for any code not listed, so
     * callers must handle null; codes 1 and 5 share the 普通账户 label, but only 1 has button text.
     */
    public static ECluesUser toUserForType(String user_type){
        if (user_type.equals(USER_1.type)) {
            return USER_1;
        } else if (user_type.equals(USER_2.type)) {
            return USER_2;
        } else if (user_type.equals(USER_3.type)) {
            return USER_3;
        } else if (user_type.equals(USER_4.type)) {
            return USER_4;
        }else if (user_type.equals(USER_5.type)){
            return USER_5;
        }
        return null;
    }
}
