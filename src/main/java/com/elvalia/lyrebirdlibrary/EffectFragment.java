/*
 * Turns a picture, a filter choice and three slider values into a filtered bitmap off the main
 * thread. filter() keeps a private copy of the picture and puts the filter index into the shared
 * Parameter, and slider moves edit that same Parameter. A new filter call or a released slider
 * goes through run(), which snapshots the settings and starts a background task. A generation
 * counter tags every task, so only the newest result reaches the listener.
 */
package com.elvalia.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.alert.bueatymackup.R;

/**
 * Filters the makeup editor's picture: the filter its host chooses plus the brightness, contrast
 * and saturation sliders of its own panel. Each result goes to the listener on the main thread; a
 * result overtaken by a newer request is dropped.
 */
public class EffectFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * These are the live settings, edited by the sliders and by filter(). getParameter hands out
     * this same instance, so changes made through it also reach the next run.
     */
    private final Parameter parameter = new Parameter(Parameter.NONE);
    private OnBitmapReadyListener listener;
    private Bitmap source;
    /**
     * run() raises this for every task, and a finished task delivers only if its number still
     * equals it. For example, if tasks 3 and 4 start in turn and task 3 finishes last, task 3's
     * result is dropped.
     */
    private int generation;

    public void setListener(OnBitmapReadyListener listener) {
        this.listener = listener;
    }

    public Parameter getParameter() {
        return parameter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        for (int id : new int[]{R.id.brightnessSeekBar, R.id.contrastSeekBar, R.id.saturationSeekBar}) {
            ((SeekBar) view.findViewById(id)).setOnSeekBarChangeListener(this);
        }
        return view;
    }

    /**
     * Filters a copy of the picture with the given filter and the current adjustments.
     */
    public void filter(Bitmap picture, int filterIndex) {
        // The copy, not the caller's bitmap, is what later slider runs filter again.
        source = picture.copy(Bitmap.Config.ARGB_8888, false);
        parameter.filterIndex = filterIndex;
        run();
    }

    private void run() {
        // Before the first filter call there is no picture, so releasing a slider does nothing.
        if (source == null) {
            return;
        }
        final int request = ++generation;
        final Bitmap input = source;
        // The snapshot keeps slider moves made during the background work from changing this
        // task's settings.
        final Parameter settings = new Parameter(parameter);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return settings.apply(input);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // A result from an older request, or one that arrives while no listener is set, is
                // discarded.
                if (request == generation && listener != null) {
                    listener.onBitmapReady(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.brightnessSeekBar) {
            // Brightness progress is shifted by 100, so 150 gives 50 and 0 gives -100. The other
            // sliders keep their progress as a percent.
            parameter.brightness = progress - 100;
        } else if (id == R.id.contrastSeekBar) {
            parameter.contrast = progress;
        } else {
            parameter.saturation = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Settings change on every drag step, but only a release starts filtering, so each gesture
        // starts one task.
        run();
    }
}
