/*
 * Holds a user's profile. birthday is kept both as epoch milliseconds and as a PersianDate, which
 * setBirthday builds from it through Calendar, CivilDate and DateConverter. The empty-string
 * defaults let callers read any text field without a null check, as long as no setter was given
 * null.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * A user's profile as the server returns it. The presenters set only the fields the reply has,
 * so the text fields start empty rather than null. persianDateBirthday is derived from birthday.
 */
public class ProfileItem {
    /**
     * The setters store whatever they get, null included, so the empty default holds only for
     * fields never set.
     */
    private String name = "", family = "", tel = "", identityCode = "", phoneNumber = "", image = "",
            nezamPezeshkiCode = "", eduDegree = "", speciality = "", dsc = "";
    private int gender;
    /**
     * Reads 0 before setBirthday runs, yet persianDateBirthday is then null rather than the
     * Persian date of millisecond 0.
     */
    private long birthday;
    private PersianDate persianDateBirthday;
    /**
     * Defaults to false until setAgreed runs.
     */
    private boolean agreed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Takes epoch milliseconds. persianDateBirthday stays null until this runs.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
        // A new Calendar takes the device's default time zone, which decides which Persian day the
        // birthday falls on.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.birthday);
        this.persianDateBirthday = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    /**
     * Returns the stored object, and changing it does not update birthday.
     */
    public PersianDate getPersianDateBirthday() {
        return persianDateBirthday;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNezamPezeshkiCode() {
        return nezamPezeshkiCode;
    }

    public void setNezamPezeshkiCode(String nezamPezeshkiCode) {
        this.nezamPezeshkiCode = nezamPezeshkiCode;
    }

    public String getEduDegree() {
        return eduDegree;
    }

    public void setEduDegree(String eduDegree) {
        this.eduDegree = eduDegree;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }
}
