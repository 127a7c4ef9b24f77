/*
 * Gives several libraries a callback from one class: each instance keeps a kind number from
 * construction, and those libraries call its methods for corner sizes, text length, window insets,
 * message bytes and Gson collection creation. Only onApplyWindowInsets and construct branch on
 * kind; the other methods act the same for every kind. The Transformer switch has only its default
 * case. One instance can be passed as any of the interfaces it implements.
 */
package com.google.android.datatransport.runtime;

import android.text.Editable;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * One class serving many callback interfaces. The kind field picks the branch in each method that
 * switches on it.
 */
public final class SharedCallbacks implements TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Transformer, ObjectConstructor, OnApplyWindowInsetsListener {
    /**
     * Set once in the constructor; a kind with no case of its own falls to the default branch of
     * whichever method is called.
     */
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Scheduling errors are ignored here.
     */
    @Override // com.google.android.datatransport.TransportScheduleCallback
    public final void onSchedule(Exception e) {
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // Only absolute sizes are wrapped as clamped, and all other corner sizes pass through
        // unchanged.
        if (cornerSize instanceof AbsoluteCornerSize) {
            return ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize);
        }
        return cornerSize;
    }

    /**
     * Editable.length() counts UTF-16 units, so "abc" counts 3 and a character outside the Basic
     * Multilingual Plane counts 2.
     */
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // A null Editable counts as length 0.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        // Only 21 and 22 have their own cases; every other kind, 0 for example, takes the default
        // branch, which lifts the bottom for the keyboard.
        switch (this.kind) {
            default: {
                // Bottom padding is the larger of the two inset bottoms. For example, bottoms of 0
                // and 300 give 300.
                Insets ime = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
                // The ime() bottom is the keyboard's height while the keyboard is shown, so the
                // default branch keeps content above an open keyboard.
                Insets bars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                int max = Math.max(ime.bottom, bars.bottom);
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // setPadding overwrites all four paddings, so any padding the view got from its
                // layout is replaced on every inset pass.
                v.setPadding(insets.left, insets.top, insets.right, max);
                // These insets are returned unchanged, so child views still receive them.
                return windowInsetsCompat;
            }
            // Kinds 21 and 22 pad all four sides by the same insets.
            case 21: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 22: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Kind 22 returns CONSUMED, so children of this view do not see the insets. Kind
                // 21 passes them on.
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Every kind takes this branch; an argument that is not a MessagingClientEventExtension
        // throws ClassCastException, and the result is the extension's byte array.
        switch (this.kind) {
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    /**
     * Gson asks for a fresh empty instance each time and then fills it; the kind decides which
     * container it gets.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Kinds 12 to 19 each give one collection type, and any other kind gives an ArrayDeque.
        switch (this.kind) {
            // LinkedTreeMap and LinkedHashMap keep insertion order, TreeMap and
            // ConcurrentSkipListMap sort by key, and ConcurrentHashMap keeps no order.
            case 12:
                return new LinkedTreeMap();
            case 13:
                return new LinkedHashMap();
            case 14:
                return new TreeMap();
            case 15:
                return new ConcurrentHashMap();
            case 16:
                return new ConcurrentSkipListMap();
            case 17:
                // Kind 17 gives a list that keeps order and duplicates; 18 keeps insertion order
                // and drops duplicates, and 19 sorts its elements.
                return new ArrayList();
            case 18:
                return new LinkedHashSet();
            case 19:
                return new TreeSet();
            default:
                // Every other kind, including 21 and 22, yields an ArrayDeque.
                return new ArrayDeque();
        }
    }
}
