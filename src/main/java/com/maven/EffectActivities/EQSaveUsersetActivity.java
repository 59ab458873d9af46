/*
 * Dialog that binds to the playback service and lets the user name a new EQ userset.
 * newUsersetName builds a default name from a string template, numbered past the existing
 * usersets. findNameConflict checks a typed name against both the usersets and the built-in preset
 * names. The name watcher and the create and cancel listeners work on this shared state.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.R;

public class EQSaveUsersetActivity extends Activity {
    IPlaybackService playbackService;
    String[] presetNames;
    /**
     * Stays null until newUsersetName fetches the list from the service.
     */
    String[] usersetNames = null;
    
    /**
     * -1 means the typed name matches no userset; otherwise it is the index of the first userset
     * with that name.
     */
    int selectedIndex = -1;
    
    EditText nameInput;
    TextView prompt;
    Button createButton;
    
    TextWatcher nameWatcher = new UsersetNameWatcher(this);
    
    private ServiceConnection serviceConnection = new UsersetServiceConnection(this);
    private View.OnClickListener createClickListener = new CreateUsersetClickListener(this);
    
    /**
     * Returns 0 and records the index when the entry equals a userset name. Returns 1 when it
     * equals a built-in preset name, and -1 when it matches neither. Usersets are checked first,
     * so a name in both lists gives 0. Matching is exact and case-sensitive.
     */
    final int findNameConflict(String entry) {
        int result = 0;
        if(this.usersetNames != null) {
            for(int i = 0; i < this.usersetNames.length; i++) {
                if(this.usersetNames[i].equals(entry)) {
                    this.selectedIndex = i;
                    return result;
                }
            }
        }
        
        this.selectedIndex = -1;
        result = -1;
        for(int i = 0; i < this.presetNames.length; i++) {
            if(this.presetNames[i].equals(entry)) {
                result = 1;
                break;
            }
        }
        
        return result;
    }
    
    /**
     * Dereferences playbackService directly, so it must run after the service has connected. If
     * the fetch throws, usersetNames keeps its earlier value.
     */
    final String newUsersetName() {
        boolean isValidName = false;
        
        String nameTemplate = getString(R.string.new_userset_name_template);
        try {
            usersetNames = playbackService.getUserPresetNames();
        } catch(RemoteException ex) {}
        
        // Numbering starts one past the current count, e.g. with two usersets the template is
        // formatted with 3.
        int index = 1;
        
        if(usersetNames != null)
            index += usersetNames.length;
        
        String name = String.format(nameTemplate, index);
        
        // Rescans the whole list after every clash. On a clash the name is rebuilt from the
        // current index before the index is bumped, so the first clash keeps the same number and
        // the next pass moves past it. A null list is accepted at once.
        while(!isValidName) {
            if(usersetNames != null) {
                isValidName = true;
                for(int i = 0; i < usersetNames.length; i++) {
                    if(usersetNames[i].equals(name)) {
                        name = String.format(nameTemplate, index);
                        index++;
                        isValidName = false;
                    }
                }
            }
            else
                isValidName = true;
        }
        return name;
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Hardware volume keys adjust the music stream while this dialog is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        presetNames = getResources().getStringArray(R.array.EQList);
        
        startService(new Intent("com.maven.audioplayer.REMOTE_SERVICE"));
        bindService(new Intent(IPlaybackService.class.getName()), serviceConnection, Context.BIND_AUTO_CREATE);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.save_userset);
        // Set after setContentView so the dialog spans the full width but only as tall as its
        // content.
        getWindow().setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        
        prompt = (TextView)findViewById(R.id.prompt);
        nameInput = (EditText)findViewById(R.id.etUserset);
        
        createButton = (Button)findViewById(R.id.create);
        createButton.setOnClickListener(createClickListener);
        
        Button cancelButton = (Button)findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new CancelUsersetClickListener(this));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.serviceConnection != null)
            unbindService(this.serviceConnection);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

}
