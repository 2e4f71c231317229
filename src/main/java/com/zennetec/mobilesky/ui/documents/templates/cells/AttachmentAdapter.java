/*
 * Shows the attachments of one AttachmentCell as rows of a RecyclerView, using one of three row
 * layouts per attachment: image, video, or any other file. setCell stores the cell, and the count,
 * view-type and bind calls all read its attachment list, so the cell must be set before the
 * adapter is used. onCreateViewHolder inflates the layout for a view type, and onBindViewHolder
 * casts the holder back by that same type and calls its bind. The holders are inner classes that
 * share the adapter's theme provider, image loader, action listener and file-name helpers, and
 * they report edit and delete clicks to the listener with a Bundle of ids.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.ImageDelegate;

import app.binding2.AttachmentCellBinding2;
import app.binding2.AttachmentItemBinding;
import app.binding2.AttachmentItemBinding3;

import app.model.ThemeColors;

import app.resources2.DrawableIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import javax.inject.Provider;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AttachmentOptionsFragment.AttachmentOptionListener {
    /**
     * Receives every edit and delete click from all three row types, together with the cell's
     * action and a Bundle of ids.
     */
    private final DocumentCellsAdapter.ActionClickListener actionListener;
    /**
     * Queried with get() at every bind, so each rebind uses whatever ThemeColors the provider
     * supplies at that moment.
     */
    private final Provider<ThemeColors> themeProvider;

    /**
     * Starts image loads into the image rows' views; only ImageAttachmentViewHolder uses it.
     */
    private final OfflineImageLoader imageLoader;
    /**
     * Null until setCell runs; getItemCount, getItemViewType and onBindViewHolder all dereference
     * it.
     */
    private AttachmentCell cell;

    public AttachmentAdapter(DocumentCellsAdapter.ActionClickListener actionListener,
                             Provider<ThemeColors> themeProvider, OfflineImageLoader imageLoader) {
        this.actionListener = actionListener;
        this.themeProvider = themeProvider;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onAttachmentOptionSelected(int action, AttachmentSelectionProperties properties) {
        // No Op
    }

    /**
     * Passed with the Bundle to ActionClickListener.onActionClicked so the receiver can tell a
     * delete click from an edit click.
     */
    public enum AttachmentAction {
        EDIT_ATTACHMENT,
        DELETE_ATTACHMENT
    }

    /**
     * Position is an index into the cell's attachment list; an index outside it throws from
     * List.get.
     */
    private Attachment getAttachment(int position) {
        return cell.getAttachments().get(position);
    }

    @Override
    public int getItemCount() {
        return cell.getAttachments().size();
    }

    /**
     * Returns the suffix from the last dot, dot included, so "scan.v2.jpg" gives ".jpg". With no
     * dot, lastIndexOf yields -1, substring(-1) throws and the catch returns ""; a null name also
     * returns "".
     */
    private String getFileExtension(String fileNameWithExtension) {
        try {
            int position = fileNameWithExtension.lastIndexOf(".");
            return fileNameWithExtension.substring(position);
        } catch (StringIndexOutOfBoundsException | NullPointerException exception) {
            return "";
        }
    }

    /**
     * Returns everything before the last dot, so "scan.v2.jpg" gives "scan.v2". With no dot,
     * substring(0, -1) throws and the name is returned whole; a null name returns null.
     */
    private String getFileNameWithoutExtension(String fileNameWithExtension) {
        try {
            int position = fileNameWithExtension.lastIndexOf(".");
            return fileNameWithExtension.substring(0, position);
        } catch (StringIndexOutOfBoundsException | NullPointerException exception) {
            return fileNameWithExtension;
        }
    }

    // View types: 7 for images, 11 for videos, 8 for any other file
    @Override
    public int getItemViewType(int position) {
        // isImage is checked first, so an attachment that reports both image and video gets type
        // 7.
        return getAttachment(position).isImage()? 7: getAttachment(position).isVideo()?
                11:8;
    }

    public AttachmentCell getCell() {
        return cell;
    }

    /**
     * Does not notify observers; AttachmentListCellViewHolder calls notifyDataSetChanged after
     * setting the cell.
     */
    public void setCell(AttachmentCell cell) {
        this.cell = cell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast must match the holder that onCreateViewHolder builds for that type: 8 to
        // EncryptedAttachmentViewHolder, 7 to ImageAttachmentViewHolder and 11 to
        // FileAttachmentViewHolder; a mismatch would throw ClassCastException.
        switch (getItemViewType(position)) {
            case 8:
                ((EncryptedAttachmentViewHolder) holder).bind(getAttachment(position), getCell());
                break;
            case 7:
                ((ImageAttachmentViewHolder) holder).bind(getAttachment(position), getCell());
                break;
            case 11:
                ((FileAttachmentViewHolder) holder).bind(getAttachment(position), getCell());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with attachToRoot false because RecyclerView attaches holder views
        // itself; any type other than the three throws.
        switch (viewType) {
            case 8:
                AttachmentItemBinding attachmentItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.attachmentItem, parent, false);
                return new EncryptedAttachmentViewHolder(attachmentItem);
            case 7:
                AttachmentItemBinding3 imageAttachmentItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.imageAttachmentItem, parent, false);
                return new ImageAttachmentViewHolder(imageAttachmentItem);
            case 11:
                AttachmentCellBinding2 videoAttachmentItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.videoAttachmentItem, parent, false);
                return new FileAttachmentViewHolder(videoAttachmentItem);
            default:
                throw new IllegalArgumentException("Unsupported view type");
        }
    }


    /**
     * Base for the three row holders: it finds the offline-cloud and divider views in the row
     * layout, if the layout has them, and toggles them from the cell's offline flag. The type
     * parameters fix the binding and model types that a subclass's bind receives.
     */
    public abstract static class AttachmentViewHolder<B extends ViewDataBinding, C extends Attachment, D extends AttachmentCell>  extends RecyclerView.ViewHolder {
        protected final B binding;

        private final CornerOfflineCloudView offlineCloudView;
        private final View divider;

        AttachmentViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
            // findViewById returns null when the layout has no view with that id, and
            // setOfflineIndicatorVisible tolerates that.
            offlineCloudView = binding.getRoot().findViewById(ViewIds.offlineCloud);
            divider = binding.getRoot().findViewById(ViewIds.divider);
        }

        /**
         * Subclasses call this first so the indicator is refreshed on every rebind of a recycled
         * row; it reads the flag from the cell, so all rows of one cell show the same state.
         */
        public void bind(C attachment, D cell) {
            setOfflineIndicatorVisible(cell.isModifiedOffline());
        }

        void setOfflineIndicatorVisible(boolean isOfflineIndicatorVisible) {
            // Both views must exist; if either is missing, the indicator is left untouched.
            if (offlineCloudView == null || divider == null) {
                return;
            }

            offlineCloudView.setVisibility(isOfflineIndicatorVisible ? View.VISIBLE : View.GONE);
            // The else branch clears the background because a recycled row may still carry the
            // offline background from an earlier cell.
            if (isOfflineIndicatorVisible) {
                divider.setBackgroundResource(DrawableIds.offlineDividerBackground);
            } else {
                divider.setBackground(null);
            }
        }
    }

    /**
     * Row for type 7: it loads the image into imageView and puts edit and delete buttons in the
     * footer, and their visibility is then set by the outcome of the image load.
     */
    public class ImageAttachmentViewHolder extends AttachmentViewHolder<AttachmentItemBinding3, Attachment, AttachmentCell> {

        ImageAttachmentViewHolder(AttachmentItemBinding3 binding) {
            super(binding);
        }

        /**
         * Used when the load fails with EncryptedAttachmentException: the name is hidden, the size
         * is shown, and both action buttons are hidden whatever the permissions.
         */
        private void showErrorState() {
            binding.nameText.setVisibility(View.GONE);
            binding.sizeText.setVisibility(View.VISIBLE);
            setActionVisibility(false, false);
        }
        
        /**
         * Used for any other load error: the name is shown, the size is hidden, and the actions
         * follow the permissions.
         */
        private void showLoadedState(boolean editAllowed, boolean removeAllowed) {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.sizeText.setVisibility(View.GONE);
            setActionVisibility(editAllowed, removeAllowed);
        }

        /**
         * Used when the load completes: both texts are hidden and the actions follow the
         * permissions.
         */
        private void hideStatus(boolean editAllowed, boolean removeAllowed) {
            binding.nameText.setVisibility(View.GONE);
            binding.sizeText.setVisibility(View.GONE);
            setActionVisibility(editAllowed, removeAllowed);
        }

        /**
         * footer.icon is the edit button and footer.thumbnail is the delete button, matching the
         * click listeners set in bind.
         */
        private void setActionVisibility(boolean editAllowed, boolean removeAllowed) {
            binding.footer.icon.setVisibility(editAllowed ? View.VISIBLE : View.GONE);
            binding.footer.thumbnail.setVisibility(removeAllowed ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(Attachment was, AttachmentCell cell) {
            super.bind(was, cell);
            // The background is tinted with the dialog background colour; if the drawable resolves
            // to null, the previous background stays.
            Drawable cellBackground = ResourcesCompat.getDrawable(binding.getRoot().getResources(), DrawableIds.attachmentCellBackground, null);
            if (cellBackground != null) {
                cellBackground.setTint(themeProvider.get().getDialogBackgroundColor());
                binding.rootLayout.setBackground(cellBackground);
            }
            binding.setItem(themeProvider.get());
            binding.setAttachment(was);
            binding.setAttachmentCell(cell);
            // One Bundle per bind is captured by both click lambdas below, so keys written by one
            // click remain in it for later clicks on the same row.
            Bundle bundle = new Bundle();
            binding.imageView.setPlaceholder(DrawableIds.imagePlaceholder);
            binding.imageView.setErrorDrawable(DrawableIds.imagePlaceholder);
            binding.imageView.setTransformation(ImageDelegate.ImageTransformation.CENTER_CROP);
            binding.imageView.setScaleType(ImageView.ScaleType.CENTER);

            imageLoader.loadImage(binding.imageView, was.getDownloadUrl());
            // Delete sends the cell's remove field id and this attachment's id with the remove
            // action.
            binding.footer.thumbnail.setOnClickListener(view -> {
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", was.getId());
                getAdapter().actionListener.onActionClicked(cell.getRemove().action, AttachmentAdapter.AttachmentAction.DELETE_ATTACHMENT, bundle);
            });
            // Edit splits the file name at its last dot, so "scan.v2.jpg" sends ATTACHMENT_NAME
            // "scan.v2" and ATTACHMENT_EXTENSION ".jpg", along with the edit field ids and the
            // attachment id.
            binding.footer.icon.setOnClickListener(view -> {
                String fileNameWithoutExtension = getAdapter().getFileNameWithoutExtension(was.getFileName());
                bundle.putString("ATTACHMENT_NAME", fileNameWithoutExtension);
                bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", was.getId());
                bundle.putString("ATTACHMENT_EXTENSION", getAdapter().getFileExtension(was.getFileName()));
                getAdapter().actionListener.onActionClicked(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
            });
            binding.imageView.setOnClickListener(view -> {
                UrlModel downloadUrlModel = was.getDownloadUrl();
                // With an empty download URL, a tap does nothing.
                if (!downloadUrlModel.isEmpty()) {
                    PreviewMediaActivity.startPreview(view.getContext(), downloadUrlModel, PreviewMediaActivity.MediaItem.IMAGE);
                }
            });

            // An action is offered only when the attachment permits it, the cell defines that
            // action, and the attachment is not flagged encrypted; both flags are computed once
            // per bind and captured by the listener.
            boolean editAllowed = was.isAllowEdit() && cell.getEdit().action != null && !was.isEncrypted();
            boolean removeAllowed = was.isAllowRemove() && cell.getRemove().action != null && !was.isEncrypted();
            binding.imageView.setLoadListener(new ImageDelegate.LoadListener() {
                @Override
                public void onError(Exception error) {
                    // Only EncryptedAttachmentException switches to the error state; other errors
                    // still show the name and the permitted actions.
                    if (error instanceof EncryptedAttachmentException) {
                        showErrorState();
                    } else {
                        showLoadedState(editAllowed, removeAllowed);
                    }
                }

                @Override
                public void onComplete() {
                    hideStatus(editAllowed, removeAllowed);
                }
            });
        }

        /**
         * Gives the lambdas an explicit handle on the enclosing adapter for its listener and
         * file-name helpers.
         */
        private AttachmentAdapter getAdapter() {
            return AttachmentAdapter.this;
        }
    }

    /**
     * Row for type 8, any file that is neither image nor video: a downloadFile view shows the
     * file, with edit and delete buttons in the header.
     */
    public class EncryptedAttachmentViewHolder extends AttachmentViewHolder<AttachmentItemBinding, Attachment, AttachmentCell> {

        EncryptedAttachmentViewHolder(AttachmentItemBinding binding) {
            super(binding);
        }

        /**
         * Flags the Attachment object itself as encrypted and hides the header edit and delete
         * buttons; because the flag lives on the model, later isEncrypted checks on that object
         * see it.
         */
        private void markEncrypted(Attachment was) {
            was.setEncrypted(true);
            binding.header.icon.setVisibility(View.GONE);
            binding.header.thumbnail.setVisibility(View.GONE);
        }

        @Override
        public void bind(Attachment was, AttachmentCell cell) {
            super.bind(was, cell);
            Drawable cellBackground = ResourcesCompat.getDrawable(binding.getRoot().getResources(), DrawableIds.attachmentCellBackground, null);
            if (cellBackground != null) {
                cellBackground.setTint(themeProvider.get().getDialogBackgroundColor());
                binding.root.setBackground(cellBackground);
            }
            binding.setItem(themeProvider.get());
            // Registered before downloadFile.bind runs at the end of this method; only
            // EncryptedAttachmentException marks the row encrypted.
            binding.downloadFile.setOnEncryptedFileListener(error -> {
                    if (error instanceof EncryptedAttachmentException) {
                        markEncrypted(was);
                    }
            });
            binding.setAttachment(was);
            binding.setAttachmentCell(cell);
            Bundle bundle = new Bundle();
            // The header thumbnail deletes and the header icon edits, and they send the same
            // Bundle keys as the image row's footer buttons.
            binding.header.thumbnail.setOnClickListener(view -> {
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", was.getId());
                getAdapter().actionListener.onActionClicked(cell.getRemove().action, AttachmentAction.DELETE_ATTACHMENT, bundle);
            });
            binding.header.icon.setOnClickListener(view -> {
                String fileNameWithoutExtension = getAdapter().getFileNameWithoutExtension(was.getFileName());
                bundle.putString("ATTACHMENT_NAME", fileNameWithoutExtension);
                bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", was.getId());
                bundle.putString("ATTACHMENT_EXTENSION", getAdapter().getFileExtension(was.getFileName()));
                getAdapter().actionListener.onActionClicked(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
            });
            binding.downloadFile.bind(
                    was.getDownloadUrl(),
                    was.getFileName(),
                    was.getFileSize(),
                    was.getContentType(),
                    themeProvider.get()
            );
        }

        private AttachmentAdapter getAdapter() {
            return AttachmentAdapter.this;
        }
    }

    /**
     * Row for type 11 (videos): videoPreview shows the media, with edit and delete buttons in the
     * header.
     */
    public class FileAttachmentViewHolder extends AttachmentViewHolder<AttachmentCellBinding2, Attachment, AttachmentCell> {

        FileAttachmentViewHolder(AttachmentCellBinding2 binding) {
            super(binding);
        }

        @Override
        public void bind(Attachment was, AttachmentCell cell) {
            super.bind(was, cell);
            Drawable cellBackground = ResourcesCompat.getDrawable(binding.getRoot().getResources(), DrawableIds.attachmentCellBackground, null);
            if (cellBackground != null) {
                cellBackground.setTint(themeProvider.get().getDialogBackgroundColor());
                binding.rootLayout.setBackground(cellBackground);
            }
            binding.setViewState(themeProvider.get());
            binding.setAttachment(was);
            binding.setAttachmentCell(cell);
            // videoPreview.bind takes size before content type and name, an order unlike
            // downloadFile.bind in the type 8 row.
            binding.videoPreview.bind(was.getDownloadUrl(),was.getFileSize(),was.getContentType(),was.getFileName(),themeProvider.get());
            Bundle bundle = new Bundle();
            binding.header.thumbnail.setOnClickListener(view -> {
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getRemove().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", was.getId());
                getAdapter().actionListener.onActionClicked(cell.getRemove().action, AttachmentAction.DELETE_ATTACHMENT, bundle);
            });
            binding.header.icon.setOnClickListener(view -> {
                String fileNameWithoutExtension = getAdapter().getFileNameWithoutExtension(was.getFileName());
                bundle.putString("ATTACHMENT_NAME", fileNameWithoutExtension);
                bundle.putString("FILE_NAME_FIELD_ID", cell.getEdit().getFileNameFieldId());
                bundle.putString("ATTACHMENT_FIELD_ID", cell.getEdit().getAttachmentIdFieldId());
                bundle.putString("ATTACHMENT_ID", was.getId());
                bundle.putString("ATTACHMENT_EXTENSION", getAdapter().getFileExtension(was.getFileName()));
                getAdapter().actionListener.onActionClicked(cell.getEdit().action, AttachmentAction.EDIT_ATTACHMENT, bundle);
            });
        }
        private AttachmentAdapter getAdapter() {
            return AttachmentAdapter.this;
        }
    }
}
