/*
 * Reads and writes gesture settings in one private SharedPreferences file. Each gesture (chop,
 * face up/down, wrist twist) has a load method that builds a fresh GestureActionConfig from five
 * keys with defaults. Its save method writes the same five keys back and commits synchronously, so
 * callers load, change fields and then save. A separate boolean key holds whether locked events
 * are allowed. The class keeps no state of its own; every call reopens the preferences by name.
 */
package com.belnovik.twisty_launcher.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class GesturePrefs {

   public static GestureActionConfig loadFaceUpDownAction(Context context) {
      // Mode 0 is Context.MODE_PRIVATE; every method uses this same file name, so all keys share
      // one file.
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      // With nothing stored, face up/down loads as disabled and unpurchased, with null package,
      // activity and data.
      return new GestureActionConfig(prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_IS_ENABLED", false), prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_IS_PURCHASED", false), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_PACKAGE_NAME", (String)null), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_MAIN_ACTIVITY_NAME", (String)null), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_DATA", (String)null));
   }

   public static void saveFaceUpDownAction(Context context, GestureActionConfig config) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_PACKAGE_NAME", config.packageName);
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_MAIN_ACTIVITY_NAME", config.mainActivityName);
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_DATA", config.data);
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_IS_ENABLED", config.enabled);
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_FACE_UP_DOWN_ACTION_IS_PURCHASED", config.purchased);
      // commit() blocks until the write finishes; its boolean result is not checked.
      editor.commit();
   }

   public static void setLockedEventsAllowed(Context context, boolean value) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      SharedPreferences.Editor editor = prefs.edit();
      // Overwrites the flag that areLockedEventsAllowed reads.
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_ARE_LOCKED_EVENTS_ALLOWED", value);
      editor.commit();
   }

   public static GestureActionConfig loadChopAction(Context context) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      // Unlike the other gestures, chop defaults to enabled, and its package defaults to the
      // reserved-camera marker string rather than null.
      return new GestureActionConfig(prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_IS_ENABLED", true), prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_IS_PURCHASED", false), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_PACKAGE_NAME", "com.belnovik.twisty_launcher.configuration.PREF_ACTION_PACKAGE_NAME_RESERVED_CAMERA"), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_MAIN_ACTIVITY_NAME", (String)null), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_DATA", (String)null));
   }

   public static void saveChopAction(Context context, GestureActionConfig config) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      SharedPreferences.Editor editor = prefs.edit();
      // These keys must match loadChopAction exactly, or saved values would be read back as
      // defaults.
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_PACKAGE_NAME", config.packageName);
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_MAIN_ACTIVITY_NAME", config.mainActivityName);
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_DATA", config.data);
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_IS_ENABLED", config.enabled);
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_CHOP_ACTION_IS_PURCHASED", config.purchased);
      editor.commit();
   }

   public static GestureActionConfig loadWristTwistAction(Context context) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      // The main-activity key lacks the "_ACTION" segment the other wrist-twist keys have;
      // saveWristTwistAction writes the same spelling, so stored values round-trip.
      return new GestureActionConfig(prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_IS_ENABLED", false), prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_IS_PURCHASED", false), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_PACKAGE_NAME", (String)null), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_MAIN_ACTIVITY_NAME", (String)null), prefs.getString("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_DATA", (String)null));
   }

   public static void saveWristTwistAction(Context context, GestureActionConfig config) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_PACKAGE_NAME", config.packageName);
      // Must stay spelled as in loadWristTwistAction.
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_MAIN_ACTIVITY_NAME", config.mainActivityName);
      editor.putString("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_DATA", config.data);
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_IS_ENABLED", config.enabled);
      editor.putBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_WRIST_TWIST_ACTION_IS_PURCHASED", config.purchased);
      editor.commit();
   }

   public static boolean areLockedEventsAllowed(Context context) {
      SharedPreferences prefs = context.getSharedPreferences("com.belnovik.twisty_launcher.configuration.GESTURE_ACTION_PREFS", 0);
      // Defaults to false, so locked events stay off until setLockedEventsAllowed(true) is called.
      return prefs.getBoolean("com.belnovik.twisty_launcher.configuration.PREF_KEY_ARE_LOCKED_EVENTS_ALLOWED", false);
   }
}
