/*
 * Starts crash reporting and shows the splash layout. After a 1.5-second sleep on a background
 * thread, it opens the home screen and finishes itself, so back does not return here.
 */
package mws.status.mahakalstatus.hindi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class Splacescreen extends AppCompatActivity {
    Intent nextIntent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splacescreen);
        this.nextIntent = getIntent();
        this.nextIntent.getAction();
        this.nextIntent.getData();
        this.nextIntent = new Intent(this, MainActivity.class);
        // The sleep happens on a separate thread, keeping the UI thread free to draw the splash
        // layout. An interruption is only logged, and the launch still follows.
        new Thread() {
            public void run() {
                try {
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    Splacescreen.this.startActivity(Splacescreen.this.nextIntent);
                    Splacescreen.this.finish();
                }
                Splacescreen.this.startActivity(Splacescreen.this.nextIntent);
                Splacescreen.this.finish();
            }
        }.start();
    }

}
