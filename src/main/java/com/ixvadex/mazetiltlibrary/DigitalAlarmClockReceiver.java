/*
 * Handles one alarm-clock broadcast action and launches the maze game from it. The alarm's state
 * arrives as intent extras: ringer mode, alarm stream volume, alarm id and three action strings.
 * These are written into the same preferences file that Helper reads, the ringer and alarm volume
 * are optionally adjusted, and then the main activity opens at level 0 with the alarm-clock flag
 * set in LevelContainer.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.ixvadex.mobilerisecommonlibrary.Log;

public class DigitalAlarmClockReceiver extends BroadcastReceiver {

	/**
	 * Only intents carrying exactly this action are handled; any other action is logged and
	 * ignored.
	 */
	public static final String DIGITAL_ALARM_CLOCK_ALARM_ALERT = "com.ixvadex.mazetilt.alarmclock.ALARM_ALERT";

	public static final String ALARM_ID = "alarm_id";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("MazeTilt", "DigitalAlarmClockReceiver onReceive");
		String action = intent.getAction();
		if (DIGITAL_ALARM_CLOCK_ALARM_ALERT.equals(action)) {
			Log.d("MazeTilt", "DigitalAlarmClockReceiver Merhaba dünyalı biz dostuz. Dış dünyadan geldik. Digital Alarm Clock gezegeninden geldik....");

			// Stored as -1 when the sender gave no alarm id.
			int alarm_id = intent.getIntExtra(ALARM_ID, -1);
			int currentRingerMode = intent.getIntExtra("currentRingerMode", AudioManager.RINGER_MODE_NORMAL);
			// When the extra is absent, the device's present alarm stream volume is stored
			// instead, so the saved value always reflects a real level.
			int currentAlarmSoundVolume = intent.getIntExtra("currentAlarmSoundVolume", ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM));
			// A missing or empty extra is stored as the literal "error"; the two action strings
			// below follow the same rule.
			String emercencyProtocolActionString = "error";
			if (intent.getStringExtra("emergency_protocol_action_string") == null
					|| intent.getStringExtra("emergency_protocol_action_string").equals("")) {
				emercencyProtocolActionString = "error";
			}
			else {
				emercencyProtocolActionString = intent.getStringExtra("emergency_protocol_action_string");
			}

			String alarmFinishedActionString = "error";
			if (intent.getStringExtra("alarm_finished_action_string") == null
					|| intent.getStringExtra("alarm_finished_action_string").equals("")) {
				alarmFinishedActionString = "error";
			}
			else {
				alarmFinishedActionString = intent.getStringExtra("alarm_finished_action_string");
			}

			String stopServiceActionString = "error";
			if (intent.getStringExtra("stop_service_action_string") == null
					|| intent.getStringExtra("stop_service_action_string").equals("")) {
				stopServiceActionString = "error";
			}
			else {
				stopServiceActionString = intent.getStringExtra("stop_service_action_string");
			}

			SharedPreferences prefs = context.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("current_ringer_mode", currentRingerMode);
			editor.putInt("current_alarm_sound_volume", currentAlarmSoundVolume);
			editor.putInt("alarm_id_for_maze_shared", alarm_id);
			editor.putString("emercency_protocol_string", emercencyProtocolActionString);
			editor.putString("alarm_finished_string", alarmFinishedActionString);
			editor.putString("stop_service_action", stopServiceActionString);
			// commit writes synchronously, so the values are on disk before the activity started
			// below can read them.
			editor.commit();

			int alarmVolume = intent.getIntExtra("alarm_volume", 7);
			boolean is_use_device_volume = intent.getBooleanExtra("is_use_device_volume", false);
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// Unless the device volume is kept, the ringer is forced to normal and the alarm
			// stream is set to the sent level, or 7 by default; flag 0 shows no volume UI.
			if (!is_use_device_volume) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarmVolume, 0);
			}
			// ***send direct maze_tilt*********
			startSpecificLevelForDigitalAlarmClock(context);
		}
	}

	/**
	 * LevelContainer's static state must be set before the activity starts so that it opens level
	 * 0. NEW_TASK is required because a receiver's context is not an activity, and CLEAR_TOP
	 * reuses an existing MainActivity instance.
	 */
	public static void startSpecificLevelForDigitalAlarmClock(Context context) {

		LevelContainer.setMainLevelItemClick(0);
		LevelContainer.setBackground(0);
		LevelContainer.setCurrent(0);
		LevelContainer.setFromDigitalAlarmClock(true);

		Intent intent = new Intent(context, MazeTiltMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

}
