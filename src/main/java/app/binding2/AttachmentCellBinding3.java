/*
 * Binds an attachment cell layout. It stores a ThemeColors value, an AttachmentCell and an
 * Attachment, given through setVariable or the typed setters, and marks a dirty bit for each. In a
 * later executeBindings pass it pushes them into the included header binding and colours the
 * divider and video preview. One long, dirtyFlags, guarded by synchronized(this), is shared by the
 * setters, invalidateAll, onFieldChange and executeBindings; setters only record a change and
 * request a rebind. The header binding is kept in step for pending state, invalidation, execution
 * and lifecycle owner.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

      public class AttachmentCellBinding3 extends AttachmentCellBinding2  {


      /**
       * Seven binding slots; the include found inside the view at slot 1 is bound into slot 5, and
       * that binding becomes the header passed to the superclass.
       */
      @Nullable
      private static final ViewDataBinding.IncludedLayouts includes;
      /**
       * Views that have an id but no binding expression, looked up by id during mapBindings into
       * slots 4 and 6.
       */
      @Nullable
      private static final SparseIntArray viewIndexes;

      static {
      includes = new ViewDataBinding.IncludedLayouts(7);
      includes.setIncludes(1, 
      new String[] {"layout_edit_title"}, 
      new int[] {5}, 
      new int[] {R.layout.layout_edit_title});
      viewIndexes = new SparseIntArray();
      viewIndexes.put(R.id.attachment_relative, 4);
      viewIndexes.put(R.id.corner_offline_cloud, 6);
      }


      // StateFields
      private long dirtyFlags = -1;
      /**
       * mapBindings walks the root view once and fills a 7-slot array, which the private
       * constructor then unpacks by index.
       */
      public AttachmentCellBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndexes));
      }
      private AttachmentCellBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // The local field count of 1 matches the single case handled in onFieldChange. Slot 4 is
      // wrapped with RelativeBinding.bind only when the view exists, so a missing view yields a
      // null binding.
      super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[1]
      , (app.binding2.AttachmentBinding) bindings[5]
      , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[6]
      , (bindings[4]!= null ? app.binding2.RelativeBinding.bind((android.view.View) bindings[4]) : null)
      , (android.widget.FrameLayout) bindings[0]
      , (android.view.View) bindings[2]
      , (com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView) bindings[3]
      );
      // Clears the tags that mapBindings used to locate these views.
      this.rootLayout.setTag(null);
      // Registers header as a child binding of this one.
      setContainedBinding(this.header);
      this.container.setTag(null);
      this.divider.setTag(null);
      this.videoPreview.setTag(null);
      setRootTag(root);
      // Sets the invalidate bit so the first executeBindings runs every block.
      invalidateAll();
      }

      /**
       * True when this binding still has unprocessed dirty bits or the included header has pending
       * work of its own.
       */
      @Override
      public boolean hasPendingBindings() {
      synchronized (this) {
      if (dirtyFlags != 0) {
      return true;
      }
      }
      if (header.hasPendingBindings()) {
      return true;
      }
      return false;
      }

      /**
       * 16 is bit 0x10, which is part of every mask in executeBindings (0x12, 0x18, 0x14). The
       * next pass therefore rewrites all header values and colours, and the header is invalidated
       * as well.
       */
      @Override
      public void invalidateAll() {
      synchronized(this) {
      dirtyFlags = 16;
      }
      header.invalidateAll();
      requestRebind();
      }

      /**
       * Only local field 0 is handled; returning true tells the framework that the change needs a
       * rebind.
       */
      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      case 0 :
      return onActionChanged((app.binding2.AttachmentBinding) object, fieldId);
      }
      return false;
      }
      /**
       * Only fieldId 0 sets bit 0x1; any other field id is ignored and returns false.
       */
      private boolean onActionChanged(app.binding2.AttachmentBinding Action, int fieldId) {
      if (fieldId == 0) {
      synchronized(this) {
      dirtyFlags |= 0x1L;
      }
      return true;
      }
      return false;
      }

      /**
       * Dispatches by id to the typed setters and returns false for any other id. A value of the
       * wrong type fails at the cast with a ClassCastException.
       */
      @Override
      public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (189 == variableId) {
      setViewState((app.model.ThemeColors) variable);
      }
      else if (13 == variableId) {
      setAttachmentCell((com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) variable);
      }
      else if (15 == variableId) {
      setAttachment((com.zennetec.sdk.rest.models.general.Attachment) variable);
      }
      else {
      variableSet = false;
      }
      return variableSet;
      }

      /**
       * Each setter stores the value, sets its own bit under the lock, notifies observers with the
       * same id as setVariable and then requests a rebind; this one uses bit 0x4.
       */
      @Override
      public void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell AttachmentCell) {
      this.attachmentCell = AttachmentCell;
      synchronized(this) {
      dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
      }
      /**
       * Same steps as setAttachmentCell, using bit 0x8 and id 15.
       */
      @Override
      public void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment Attachment) {
      this.attachment = Attachment;
      synchronized(this) {
      dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
      }
      /**
       * Same steps, using bit 0x2 and id 189.
       */
      @Override
      public void setViewState(@Nullable app.model.ThemeColors ViewState) {
      this.viewState = ViewState;
      synchronized(this) {
      dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(189);
      super.requestRebind();
      }

      /**
       * Snapshots and clears the flags under the lock, so a setter that runs during this pass
       * leaves its bit for the next pass instead of losing it.
       */
      @Override
      protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
      }
      app.model.ThemeColors viewState = this.viewState;
      com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell = this.attachmentCell;
      com.zennetec.sdk.rest.models.general.Attachment attachment = this.attachment;
      // Stays 0 when viewState is null, so the divider then gets a ColorDrawable of colour 0,
      // which is fully transparent.
      int viewStateGetThemeColorLowerAltV = 0;



      // 0x12 matches either the viewState bit 0x2 or the invalidate bit 0x10. For example, after
      // only setAttachment(a) the snapshot is 0x8: 0x18 matches and header.setAttachment(a) runs,
      // but 0x14 and 0x12 do not, so the divider keeps its colour.
      if((dirtyFlags & 0x12L) != 0) {

      if(viewState != null) {
      // read viewState.getThemeColorLowerAltV()
      viewStateGetThemeColorLowerAltV = viewState.getThemeColorLowerAltV();
      }
      }





      // batch finished
      if ((dirtyFlags & 0x18L) != 0) {

      this.header.setAttachment(attachment);
      }
      if ((dirtyFlags & 0x14L) != 0) {

      this.header.setAttachmentCell(attachmentCell);
      }
      if ((dirtyFlags & 0x12L) != 0) {

      this.header.setTheme(viewState);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateGetThemeColorLowerAltV));
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.bindThemeColors(this.videoPreview, viewState);
      }
            // Runs the header's pending bindings after the values above were pushed into it, so
            // the header renders them in this same pass.
            executeBindingsOn(header);
      }
      /* flag mapping
          flag 0 (0x1L): action
          flag 1 (0x2L): viewState
          flag 2 (0x4L): attachmentCell
          flag 3 (0x8L): attachment
          flag 4 (0x10L): null
        flag mapping end*/
      @Override
      public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData bound inside the header is observed with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
      }
}
