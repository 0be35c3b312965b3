/*
 * Runs GestureService under Robolectric with shadow gravity and rotation vector sensors. One test
 * pushes readings to the registered listeners with real sleeps between them and checks which
 * activity intent the service starts. Other tests call onGesture directly to check the enabled,
 * app and lock screen rules without the sensors. The last test sends screen broadcasts and checks
 * that the listeners are removed and added again.
 */
package com.belnovik.twisty_launcher.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.MediaStore;

import com.belnovik.twisty_launcher.c.a.Gesture;
import com.belnovik.twisty_launcher.preferences.GestureActionConfig;
import com.belnovik.twisty_launcher.preferences.GesturePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GestureServiceTest {

   /**
    * Both sensors are added before the service is created, so the detector finds them when it
    * registers.
    */
   private final Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
   private final Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
   private ShadowSensorManager sensors;
   private GestureService service;

   @Before
   public void createService() {
      Context context = RuntimeEnvironment.getApplication();
      this.sensors = shadowOf((SensorManager)context.getSystemService(Context.SENSOR_SERVICE));
      this.sensors.addSensor(this.gravity);
      this.sensors.addSensor(this.rotation);
      // setupService runs onCreate. In this environment the screen counts as on, so the listeners
      // are registered right away.
      this.service = Robolectric.setupService(GestureService.class);
   }

   private void send(Sensor sensor, float... values) {
      // Only listeners registered for that sensor receive the event.
      this.sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
   }

   // A rotation vector turned by the given degrees about the vertical axis
   private void turnTo(double degrees) {
      // A rotation by angle t about z is the unit quaternion (0, 0, sin t/2, cos t/2). For 90
      // degrees, the sine and cosine of 45 degrees are both about 0.707.
      double half = Math.toRadians(degrees) / 2;
      this.send(this.rotation, 0f, 0f, (float)Math.sin(half), (float)Math.cos(half));
   }

   private Intent nextStarted() {
      return shadowOf(this.service).getNextStartedActivity();
   }

   @Test
   public void sensorEventsOpenTheAppOfTheGesture() throws InterruptedException {
      GestureActionConfig face = GesturePrefs.loadFaceUpDownAction(this.service);
      face.enabled = true;
      face.packageName = "com.example.notes";
      face.mainActivityName = "com.example.notes.NotesActivity";
      GesturePrefs.saveFaceUpDownAction(this.service, face);
      // The sign of gravity on z flips every 250 ms, as when the phone is turned face down and
      // face up twice; the sleeps put real time between the readings.
      for(float z : new float[] {-9.8f, 9.8f, -9.8f, 9.8f}) {
         this.send(this.gravity, 0f, 0f, z);
         Thread.sleep(250);
      }
      Intent started = this.nextStarted();
      assertEquals(new ComponentName("com.example.notes", "com.example.notes.NotesActivity"), started.getComponent());
      // Masked because the intent may carry other flags as well.
      assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

      // Still readings, then two turns of three 15 degree steps each, 300 ms apart
      double[] degrees = {0, 0, 0, 0, 0, 15, 30, 45, 45, 45, 45, 45, 60, 75, 90, 90};
      for(int i = 0; i < degrees.length; i++) {
         if(i == 12) {
            Thread.sleep(300);
         }
         this.turnTo(degrees[i]);
      }
      // The two turns are read as a double chop, and the chop's default action is the camera.
      assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, this.nextStarted().getAction());
   }

   @Test
   public void nothingOpensForAGestureSwitchedOffOrOnTheLockScreenUnlessAllowed() {
      // The twist is off by default, so nothing starts.
      this.service.onGesture(Gesture.WRIST_TWIST_TWICE);
      assertNull(this.nextStarted());

      // The chop is on with the camera by default, so here only the locked keyguard keeps it from
      // starting.
      shadowOf((KeyguardManager)this.service.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
      this.service.onGesture(Gesture.CHOP_TWICE);
      assertNull(this.nextStarted());

      GesturePrefs.setLockedEventsAllowed(this.service, true);
      this.service.onGesture(Gesture.CHOP_TWICE);
      assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, this.nextStarted().getAction());
   }

   @Test
   public void aGestureWithNoAppOrAnUninstalledAppOpensNothing() {
      GestureActionConfig face = GesturePrefs.loadFaceUpDownAction(this.service);
      face.enabled = true;
      GesturePrefs.saveFaceUpDownAction(this.service, face);
      // Enabled but with no package, so onGesture returns before building an intent.
      this.service.onGesture(Gesture.FACE_DOWN_UP_DOWN_UP);
      assertNull(this.nextStarted());

      face.packageName = "com.example.removed";
      face.mainActivityName = "com.example.removed.MainActivity";
      GesturePrefs.saveFaceUpDownAction(this.service, face);
      // Makes starting an unresolvable activity throw ActivityNotFoundException. The service
      // catches it, so no start is recorded.
      shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
      this.service.onGesture(Gesture.FACE_DOWN_UP_DOWN_UP);
      assertNull(this.nextStarted());
   }

   @Test
   public void theScreenTurningOffStopsTheSensorsAndOnStartsThem() {
      // One listener for each of the two sensors.
      assertEquals(2, this.sensors.getListeners().size());
      this.service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
      // Broadcasts are delivered on the main looper, so it is idled before the listeners are
      // counted.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, this.sensors.getListeners().size());
      this.service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(2, this.sensors.getListeners().size());
   }
}
