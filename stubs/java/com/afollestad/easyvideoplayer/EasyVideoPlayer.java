// Stand-in for EasyVideoPlayer: a plain player view that keeps its source and reports to its callback; it decodes no video.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Setting a source prepares it on the main looper (onPreparing, then onPrepared, or onError for a
 * scheme it can't open). A tap on the frame reports onClickVideoFrame and toggles play/pause.
 * It draws a dark frame with a play or pause sign and the source's last path segment.
 */
public class EasyVideoPlayer extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EasyVideoCallback callback;
    private Uri source;
    private boolean prepared;
    private boolean playing;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickVideoFrame(EasyVideoPlayer.this);
                }
                if (playing) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(final Uri source) {
        this.source = source;
        prepared = false;
        playing = false;
        invalidate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (source != EasyVideoPlayer.this.source) {
                    return;
                }
                if (callback != null) {
                    callback.onPreparing(EasyVideoPlayer.this);
                }
                // Only the scheme is checked and nothing is opened, so an unreachable http source
                // still reaches onPrepared, unlike the library, which prepares a media player and
                // reports its failures through onError.
                String scheme = source.getScheme();
                if (scheme == null || !(scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                        || scheme.equals("content") || scheme.equals("android.resource"))) {
                    if (callback != null) {
                        callback.onError(EasyVideoPlayer.this, new IllegalArgumentException("Can't open source: " + source));
                    }
                    return;
                }
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(EasyVideoPlayer.this);
                }
            }
        });
    }

    /** The source last set, or null. */
    public Uri getSource() {
        return source;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays once the source is prepared; reports onStarted. */
    public void start() {
        if (!prepared || playing) {
            return;
        }
        // Only a flag and the drawn sign change and no video plays, unlike the library, which
        // starts real playback here.
        playing = true;
        invalidate();
        if (callback != null) {
            callback.onStarted(this);
        }
    }

    /** Pauses if playing; reports onPaused. */
    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        invalidate();
        if (callback != null) {
            callback.onPaused(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float s = 18 * dp;
        canvas.drawColor(Color.rgb(30, 30, 30));
        paint.setColor(Color.WHITE);
        if (playing) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            Path play = new Path();
            play.moveTo(cx - s, cy - s);
            play.lineTo(cx + s, cy);
            play.lineTo(cx - s, cy + s);
            play.close();
            canvas.drawPath(play, paint);
        }
        if (source != null && source.getLastPathSegment() != null) {
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(source.getLastPathSegment(), cx, cy + s + 20 * dp, paint);
        }
    }
}
