/*
 * Public helpers for this Unity activity: vibrate the device, return the larger of two ints, and
 * copy a screenshot image into the camera album. onCreate stores the instance in a static field
 * that SaveToAlbum relies on, so SaveToAlbum must only run after onCreate.
 */
package com.vallaria.car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerNativeActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends UnityPlayerNativeActivity {
	private Vibrator mVibrator;
    /**
     * Set in onCreate; SaveToAlbum dereferences it to get a context and the UI thread.
     */
    public static MainActivity mainActivity;
	public static Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mainActivity=this;
    }

    public void ClickShake(){
        mVibrator =(Vibrator)getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern is waits and buzzes in ms: wait 100, vibrate 10, wait 100, vibrate 1000;
        // repeat index -1 plays it once.
        mVibrator.vibrate(new long[]{100,10,100,1000},-1);
    }
    public int Max(int a,int b){
        // Max(3,7) gives 7; when equal, b is returned.
        return a>b?a:b;
    }

    public static void SaveToAlbum(final String fileName){
    	 context =  mainActivity.getApplicationContext();
        //在UI线程中执行保存操作
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
	        String screenshotPath = Environment.getExternalStorageDirectory() + "/Android/data/com.sample.Test/files/Screenshot";
                screenshotPath += ".png";
                Bitmap bitmap = BitmapFactory.decodeFile(screenshotPath);//获取截图


                // FileOutputStream truncates, so an existing photo with this name is replaced.
                File file = new File(Environment.getExternalStorageDirectory()+"/DCIM/Camera/", fileName + ".jpg");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    Log.w("cat", e.toString());
                    // If the file cannot be opened, nothing is written, scanned or shown.
                    return;
                }

                // The PNG is re-encoded as JPEG at the top quality of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);

                //刷新缓冲区
                try {
                    fos.flush();
                } catch (IOException e) {
                    Log.w("cat",e.toString());
                }

                //关闭文件输出流
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.w("cat",e.toString());
                }
                // Frees the pixel memory once written; the scan broadcast then adds the file to
                // the gallery.
                bitmap.recycle();

                //发送广播，使其在系统相册中更新显示
                context.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + Environment.getExternalStorageDirectory()+ "/DCIM/Camera/"+fileName+".jpg")));

                Toast.makeText(context, "截图已保存到相册", Toast.LENGTH_SHORT).show();     
            }
        });
	}

}
