/*
 * Stores and reads the user's profile, auth token, sign-in flag and selected album, sound and
 * Bible data in the SharedPreferences returned by Helper.getSharedPreference, under the fixed key
 * constants below. Albums, sounds and verse responses are kept as Gson JSON strings and decoded
 * back on read. clearUser wipes every key and sends the user to SignUpActivity, and getAddress
 * turns coordinates into locality text through Geocoder.
 */
package com.miverix.altarbell.helper;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.miverix.altarbell.SignUpActivity;
import com.miverix.altarbell.common.Helper;
import com.miverix.altarbell.model.Sound;
import com.miverix.altarbell.model.User;
import com.miverix.altarbell.model.albums.AlbumResponse;
import com.miverix.altarbell.model.bible.verses.BibleVerseResponse;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AccountUtils
{
    /**
     * Key names shared by the save and get methods; renaming one leaves values already stored
     * under the old name unreachable.
     */
    private static final String USER_ID = "user_id";
    private static final String TOKEN = "token";
    private static final String FIRSTNAME = "firstname";
    private static final String LASTNAME = "lastname";
    private static final String USEREMAIL = "email";
    private static final String HAS_SIGNED_IN = "has_signed_in";
    private static final String SELECTEDALBUMDATA ="selectedalbumdata";
    private static final String BIBLEVERSES ="bibleVerses";
    private static final String BIBLEID ="bibleId";
    private static final String SELECTEDSOUNDDATA = "selectedsounddata";
    private static final String SELECTEDCONTENTDATA ="selectedcontentdata";
    private static final String BIBLEVERSION ="bibleVersion";


    /**
     * Saves the user details collected at a specified point into {@link android.content.SharedPreferences}
     *
     * @param context The context for which this method is operating
     * @param user    The user whose details will be saved in the SharedPrefrences
     * @param token   The auth token, stored with a "Bearer " prefix
     */
    public static void saveUser(Context context, User user,String token)
    {
        // commit() writes synchronously, so the values are on disk before the method returns; the
        // numeric id goes under the literal key "id" as an int.
        Helper.getSharedPreference(context).edit()
                .putString(FIRSTNAME, user.getFirst_name())
                .putString(LASTNAME, user.getLast_name())
                .putString(USEREMAIL, user.getEmail())
                .putInt("id",user.getId())
                .putString(USER_ID, user.getUuid())
                .putString(TOKEN, "Bearer " + token)
                .commit();

    }

    public static void savealbum(Context context, AlbumResponse album)
    {
        String albumdataJson = new Gson().toJson(album);
        Helper.getSharedPreference(context).edit()
                .putString(SELECTEDALBUMDATA, albumdataJson)
                .commit();

    }
    public static void saveSound(Context context, Sound sound)
    {
        String soundJson = new Gson().toJson(sound);
        Helper.getSharedPreference(context).edit()
                .putString(SELECTEDSOUNDDATA, soundJson)
                .commit();

    }
    /**
     * Unlike savealbum and saveSound, this uses apply(), which updates memory at once and writes
     * to disk in the background.
     */
    public static void saveBibleVerses(Context context, BibleVerseResponse response)
    {
        String bibleVersesJson = new Gson().toJson(response);
        Helper.getSharedPreference(context).edit()
                .putString(BIBLEVERSES, bibleVersesJson)
                .apply();

    }
    public static void saveBibleId(Context context, String bibleid)
    {

        Helper.getSharedPreference(context).edit()
                .putString(BIBLEID, bibleid)
                .apply();

    }
    public static void saveBibleVersion(Context context, String bibleVersion)
    {

        Helper.getSharedPreference(context).edit()
                .putString(BIBLEVERSION, bibleVersion)
                .apply();

    }

    public static String getBibleVersion(Context context)
    {
        return Helper.getSharedPreference(context).getString(BIBLEVERSION, null);
    }
    public static BibleVerseResponse getBibleVerses(Context context)
    {
        // With nothing stored the string is null, and Gson's fromJson returns null for null input,
        // so callers receive null.
        String bibleVersesJson = Helper.getSharedPreference(context).getString(BIBLEVERSES, null);
        return new Gson().fromJson(bibleVersesJson, BibleVerseResponse.class);
    }
    public static String getBibleId(Context context)
    {
        return Helper.getSharedPreference(context).getString(BIBLEID, null);
    }


    public static String getFirstname(Context context)
    {
        return Helper.getSharedPreference(context).getString(FIRSTNAME, "");
    }
    public static String getLastname(Context context)
    {
        return Helper.getSharedPreference(context).getString(LASTNAME, "");
    }
    /**
     * Joins first and last name with one space: with neither stored the result is " ", and first
     * "A" with no last name gives "A ".
     */
    public static String getUsername(Context context)
    {
        String firstname = Helper.getSharedPreference(context).getString(FIRSTNAME, "");
         String lastname = Helper.getSharedPreference(context).getString(LASTNAME, "");
        return firstname+" "+lastname;
    }

    /**
     * Returns the email of the user for whom the passed context is operating.
     * The email is retrived from {@link android.content.SharedPreferences}.
     *
     * @param context The context for which this method is operating
     * @return The email of the user, or null if none is stored
     */
    public static String getUserEmail(Context context)
    {
        return Helper.getSharedPreference(context).getString(USEREMAIL, null);
    }

    public static AlbumResponse getCurrentSelectedAlbum(Context context){
        // The default is the empty string, for which Gson returns null, so with no saved album the
        // result is null.
        String albumdatajson = Helper.getSharedPreference(context).getString(SELECTEDALBUMDATA, "");
        return new Gson().fromJson(albumdatajson, AlbumResponse.class);

    }

    public static Sound getCurrentSelectedSound(Context context){
        String soundJson = Helper.getSharedPreference(context).getString(SELECTEDSOUNDDATA, "");
        return new Gson().fromJson(soundJson, Sound.class);

    }


    /**
     * Returns the value as saved, already prefixed with "Bearer ", or an empty string when no user
     * was saved.
     */
    public static String getToken(Context context)
    {

        return Helper.getSharedPreference(context).getString(TOKEN, "");
    }

    public static String getUserId(Context context)
    {

        return Helper.getSharedPreference(context).getString(USER_ID, "");
    }

    /**
     * Returns a boxed Boolean that is never null, because the default false is used when the flag
     * is absent.
     */
    public static Boolean hasSignedIn(Context context)
    {

        return Helper.getSharedPreference(context).getBoolean(HAS_SIGNED_IN, false);
    }

    public static void setHasSignedIn(Context context, boolean hasSignedIn)
    {

        Helper.getSharedPreference(context).edit().putBoolean(HAS_SIGNED_IN, hasSignedIn).apply();
    }

    public static void updateUser(Context context, User user)
    {
        // Overwrites name and email and stores getUser_id() under both USER_ID and the literal
        // "id" key, as a String here; the token and sign-in flag are left untouched.
        Helper.getSharedPreference(context).edit()
                .putString(FIRSTNAME, user.getFirst_name())
                .putString(LASTNAME, user.getLast_name())
                .putString(USEREMAIL, user.getEmail())
                .putString("id", user.getUser_id())
                .putString(USER_ID, user.getUser_id())
                .commit();
    }
    public static void removeContent(Context context){
        // Drops only the SELECTEDCONTENTDATA entry and leaves every other key in place.
        Helper.getSharedPreference(context).edit()
                .remove(SELECTEDCONTENTDATA).apply();

    }

    public static void clearUser(Context context)
    {
        // clear() removes every key in this preferences file, including the selected album, sound
        // and Bible data, and commit() finishes before the sign-up screen starts.
        Helper.getSharedPreference(context).edit().clear().commit();
        context.startActivity(new Intent(context, SignUpActivity.class));
        Helper.showToast(context, "Session timed out!!");

    }

    public static String getAddress(Context context, double latitude, double longitude) {

        // getFromLocation is a blocking lookup that can throw IOException; both that and an empty
        // result fall back to the same fixed place string.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // No address known for these coordinates: use the default location
            if (addresses == null || addresses.isEmpty()) {
                return "Ikeja, Lagos";
            }
            Address address = addresses.get(0);
            // Either part can be null, which string concatenation renders as "null", so a match
            // without a locality gives "null, " followed by the admin area.
            return address.getLocality()+", "+address.getAdminArea();

        } catch (IOException e) {
            return "Ikeja, Lagos";
        }

    }

}
