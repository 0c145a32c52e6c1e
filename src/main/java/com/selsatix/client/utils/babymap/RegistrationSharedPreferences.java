/*
 * Caches sign-up form values in the "registration_cache" preferences file, one key per field.
 * getRegistrationInfo assembles part of them into a RegistrationInfo, and clearRegistrationInfo
 * empties the file. Callers obtain one shared instance through getInstance.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;

import com.selsatix.client.bean.RegistrationInfo;
import com.selsatix.client.utils.android.SharedPreferencesUtil;

public class RegistrationSharedPreferences extends SharedPreferencesUtil {
    private static RegistrationSharedPreferences instance;

    public RegistrationSharedPreferences(Context context){
        super(context, "registration_cache");
    }

    public void putRegPhone(String value){
        putString("reg_phone", value);
    }

    public void putRegCode(String value){
        putString("reg_code", value);
    }

    public void putRegPassword(String value){
        putString("reg_password", value);
    }

    public void putRegNickname(String value){
        putString("reg_nickname", value);
    }

    public void putRegBabyname(String value){
        putString("reg_babyname", value);
    }

    public void putRegDob(long value){
        putLong("reg_dob", value);
    }

    public void putGender(String value) {
        putString("reg_gender", value);
    }

    public void putRelationship(String value){
        putString("reg_relationship", value);
    }

    public void putImageUrl(String value){
        putString("reg_image", value);
    }

    public String getRegNickname(){
        return getString("reg_nickname","");
    }

    public String getImageUrl() {
        return getString("reg_image", "");
    }

    public void putUnionId(String value){
        putString("reg_unionId", value);
    }

    public String getUnionId(){
        return getString("reg_unionId","");
    }

    public void putUserCity(String value){
        putString("reg_city", value);
    }

    public String getUserCity(){
        return getString("reg_city","");
    }

    public void putNotes(String openId, String gender, String lang){
        // Joins the three values with ";", e.g. "x", "1", "zh" becomes "x;1;zh"; a null argument
        // appears as the text "null".
        putString("reg_notes", openId + ";" + gender + ";" + lang);
    }

    public String getNotes(){
        return getString("reg_notes", "");
    }

    /**
     * Only phone, password, code, nickname, relationship, baby name, birth date and gender are
     * copied. Image, union id, city and notes must be read through their own getters.
     */
    public RegistrationInfo getRegistrationInfo(){
        RegistrationInfo registrationInfo = new RegistrationInfo();
        // Unset string fields come back as null rather than "", and an unset birth date comes back
        // as 0.
        registrationInfo.setPhone(getString("reg_phone", null));
        registrationInfo.setPassword(getString("reg_password", null));
        registrationInfo.setCode(getString("reg_code", null));

        registrationInfo.setNickname(getString("reg_nickname", null));
        registrationInfo.setRelationship(getString("reg_relationship", null));
        registrationInfo.setBabyname(getString("reg_babyname", null));
        registrationInfo.setDob(getLong("reg_dob", 0));
        registrationInfo.setGender(getString("reg_gender", null));

        return registrationInfo;
    }

    public void clearRegistrationInfo(){
        // Delegates to the inherited clear(), which decides which stored keys are removed.
        this.clear();
    }

    public static RegistrationSharedPreferences getInstance(Context context) {
        // The first caller's context creates the instance; later calls return that same object.
        if(instance == null){
            instance = new RegistrationSharedPreferences(context);
        }
        return  instance;
    }
}
