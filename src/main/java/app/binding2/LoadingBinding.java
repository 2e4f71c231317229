/*
 * Binds a static loading layout that has no variables and no observed fields. It only locates its
 * views and hands them to the superclass, so executeBindings has nothing to apply and just clears
 * the dirty state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

      public class LoadingBinding extends LoadingItemBinding  {

          /**
           * There are no included layouts. Title, container, progress and message are located by
           * id into slots 1 to 4, with the root at slot 0.
           */
          @Nullable
          private static final ViewDataBinding.IncludedLayouts includes;
          @Nullable
          private static final SparseIntArray viewIndexes;

          static {
          includes = null;
          viewIndexes = new SparseIntArray();
          viewIndexes.put(R.id.loading_title, 1);
          viewIndexes.put(R.id.loading_container, 2);
          viewIndexes.put(R.id.loading_progress, 3);
          viewIndexes.put(R.id.loading_message, 4);
          }

      // StateFields
      private long dirtyFlags = -1;
      public LoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIndexes));
      }
      private LoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // The local field count is zero because nothing is observed.
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
      , (android.widget.ProgressBar) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
      );
      this.content.setTag(null);
      setRootTag(root);
      invalidateAll();
      }

      @Override
      public boolean hasPendingBindings() {
      synchronized (this) {
      if (dirtyFlags != 0) {
      return true;
      }
      }
      return false;
      }

      @Override
      public void invalidateAll() {
      synchronized(this) {
      // Any non-zero value makes hasPendingBindings report true until the next executeBindings
      // clears it.
      dirtyFlags = 1;
      }
      requestRebind();
      }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The switch is empty, so every field change returns false and never causes a rebind.
      switch (localFieldId) {
      }
      return false;
      }

      /**
       * Reports every variable id as set, even though nothing is stored.
       */
      @Override
      public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
      }


      /**
       * Only resets the flags; there are no expressions to evaluate.
       */
      @Override
      protected void executeBindings() {
      synchronized(this) {
      this.dirtyFlags = 0;
      }
      }
      /* flag mapping
          flag 0 (0x1L): null
        flag mapping end*/
}
