package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;
import com.google.android.material.chip.ChipGroup$b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Checked ids live in b, and a maps ids to checkables. Neither collection is synchronized, so use
 * this only on the UI thread.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@UiThread
public final class b<T extends i_2<T>> {

    public final HashMap a = new HashMap();
    public final HashSet b = new HashSet();
    public boolean d;
    public boolean e;
    public a_2 c;

    @IdRes
    public final int c() {
        // Returns -1 unless d is set and something is checked. While d is set, a() keeps b to a
        // single id.
        if (d) {
            HashSet hashSet = b;
            if (!hashSet.isEmpty()) {
                return ((Integer) hashSet.iterator().next()).intValue();
            }
        }
        return -1;
    }

    public final void d() {
        a_2 onCheckChangedListener = this.c;
        if (onCheckChangedListener == null) {
            return;
        }
        new HashSet(b);
        ChipGroup chipGroup = ((ChipGroup$a) onCheckChangedListener).this$0;
        ChipGroup.e_2 groupListener = chipGroup.g;
        if (groupListener == null) {
            return;
        }
        chipGroup.h.b(chipGroup);
        ChipGroup outer = ((ChipGroup$b) groupListener).this$0;
        if (outer.h.d) {
            outer.getCheckedChipId();
            throw null;
        }
    }

    public final boolean e(@NonNull i_2<T> checkable, boolean keepLast) {
        int id = checkable.getId();
        HashSet hashSet = b;
        if (!hashSet.contains(Integer.valueOf(id))) {
            return false;
        }
        // With keepLast, the sole checked item stays checked and the call reports false.
        if (keepLast && 1 == hashSet.size() && hashSet.contains(Integer.valueOf(id))) {
            checkable.setChecked(true);
            return false;
        }
        boolean remove = hashSet.remove(Integer.valueOf(id));
        if (checkable.isChecked()) {
            checkable.setChecked(false);
        }
        return remove;
    }

    @NonNull
    public final ArrayList b(@NonNull ViewGroup viewGroup) {
        HashSet hashSet = new HashSet(this.b);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i = i + 1) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof i_2) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final boolean a(@NonNull i_2<T> checkable) {
        int id = checkable.getId();
        HashSet hashSet = b;
        // Returns false without changes if the id is already checked.
        if (hashSet.contains(Integer.valueOf(id))) {
            return false;
        }
        i_2 previous = (i_2) this.a.get(Integer.valueOf(c()));
        if (previous != null) {
            // Unchecks the previous item first, passing keepLast as false so it cannot refuse.
            e(previous, false);
        }
        boolean add = hashSet.add(Integer.valueOf(id));
        if (!checkable.isChecked()) {
            checkable.setChecked(true);
        }
        return add;
    }

    public interface a_2 {
    }
}
