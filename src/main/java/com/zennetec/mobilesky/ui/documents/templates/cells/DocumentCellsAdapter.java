/*
 * Shows a document as a RecyclerView list, with an optional header row at position 0 ahead of the
 * adapter's own list of cells. getItemViewType maps each row to a number using the cell's action,
 * its type and, for media cells, the media type. onCreateViewHolder builds the holder class for
 * that number, and onBindViewHolder casts holder and cell back to the matching classes, so all
 * three switches must stay in step. updateCells replaces the list by diffing it against the
 * previous one, gives the new list to the fulfillment updater and then dispatches the changes.
 * Listeners, the lifecycle owner and the session provider come in through setters and are copied
 * into holders only when holders are created, so they must be set before the RecyclerView starts
 * creating holders.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.device.WebViewClientNetworkTokenHandler;
import app.binding2.BaseMapBinding;
import app.binding2.CloudStatusBase;
import app.binding2.ContentBindingBase;
import app.binding2.CornerCloudBinding;
import app.binding2.CornerCloudBinding2;
import app.binding2.ImageCellBinding;
import app.binding2.LinearLayoutBinding;
import app.binding2.MediaItemBinding;
import app.binding2.OfflineCloudBinding4;
import app.binding2.OfflineStatusBinding;
import binding.RatingCellBinding;
import app.binding2.RecyclerCellBindingBase;
import app.binding2.VideoPlayerBindingBase;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;
import activitystream.ClickableSpanBuilder;
import binding.ContainerLayoutBinding;
import cards.MobileCardsPropertyProvider;
import diff.FilterDiffCallback;
import webview.WebViewClientDelegates;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineMediaRewriter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;
import com.zennetec.storage.FileStore;

import java.util.ArrayList;
import java.util.List;

public class DocumentCellsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list that updateCells refills in place; getCell maps adapter positions onto
     * it, shifted by one while header is non-null.
     */
    private final List<Cell> cells = new ArrayList<>();
    private final OfflineModeManager scope;
    private final DocumentRepository documentRepository;
    /**
     * The provider itself, not a resolved ThemeColors value, is passed to every holder built in
     * onCreateViewHolder and to the header view factory.
     */
    private final javax.inject.Provider<ThemeColors> modelProvider;
    private final IntentFactory intentFactory;
    private final DeepLinkHandler dataSource;
    private final FileStore storage;
    private final Resources resources;
    private final String documentId;
    private final View rootView;
    private final ViewGroup parentView;
    private final OfflineMediaRewriter htmlRenderer;
    private final String userId;
    private final OfflineCacheManager offlineStore;
    private final UserModel user;
    private final DeepLinkRouter deepLinker;
    private final ClickableSpanBuilder navigator;
    private final ScreenStackManager actionHandler;
    private final WebViewClientNetworkTokenHandler imageLoader;
    private final ActivityStreamUtils pdfLoader;
    private final OfflineImageLoader attachmentHandler;
    private final WebViewClientDelegates mediaHandler;
    private final MobileCardsPropertyProvider featureFlags;
    private final boolean isTablet;
    private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    /**
     * Optional header row; when non-null it takes adapter position 0 and gets view type 1, and
     * onCreateViewHolder reads its item view's root model to build that row.
     */
    private Header header;

    // Listener references
    private CellClickListener cellListener;
    /**
     * These listeners are handed to holders only inside onCreateViewHolder, so replacing one later
     * leaves holders already created or pooled with the earlier reference.
     */
    private ChecklistChangeListener checklistListener;
    private ActionClickListener actionListener;
    private RatingChangeListener ratingListener;
    private UrlClickListener urlListener;
    private MediaClickListener mediaListener;
    private PdfRecyclerView.PdfLoader pdfListener;
    /**
     * Serves as the PDF cell binding's lifecycle owner and as the lifecycle each
     * OfflineWebViewClient observes; onCreateViewHolder dereferences it for type 10, so it must be
     * set before an HTML media cell is created.
     */
    private LifecycleOwner lifecycleOwner;
    private CellFulfillmentUpdater cellsObserver;
    /**
     * May stay null; onCreateViewHolder then keeps the clipboard, passes null locale codes and
     * denies attachment access to external users.
     */
    private javax.inject.Provider<ServerPropertiesPreferences> sessionProvider;

    /**
     * Passed only to ChecklistCellViewHolder, when a type 14 holder is created.
     */
    public interface ChecklistChangeListener {
        void onChecklistChanged(ChecklistCell cell, String itemId, boolean proposedState, boolean userInitiated);
    }

    /**
     * Passed only to AttachmentListCellViewHolder, when a type 6 holder is created.
     */
    public interface ActionClickListener {
        void onActionClicked(ActionModel action, AttachmentAdapter.AttachmentAction actionType, Bundle bundle);
    }

    /**
     * Passed only to RatingViewHolder, which serves both SELECT_RATING and SPANNABLE_RATING cells.
     */
    public interface RatingChangeListener {
        void onRatingChanged(RatingCell cell, int stars);
    }

    /**
     * Passed only to VideoCellPresenter, the type 11 holder.
     */
    public interface UrlClickListener {
        void onUrlClicked(MediaCell originatingCell, UrlModel url);
    }

    /**
     * Passed only to ImageMediaCellBinder, the type 12 holder for image media.
     */
    public interface MediaClickListener {
        void onMediaClicked(MediaModel mediaModel);
    }

    /**
     * Only stores collaborators; cell list, header, listeners, lifecycle owner and session
     * provider start empty or null and are supplied afterwards.
     */
    DocumentCellsAdapter(OfflineModeManager scope, DocumentRepository documentRepository,
                         javax.inject.Provider<ThemeColors> modelProvider, IntentFactory intentFactory,
                         DeepLinkHandler dataSource, FileStore storage, Resources resources,
                         String documentId, View rootView, ViewGroup parentView,
                         OfflineMediaRewriter htmlRenderer, String userId,
                         OfflineCacheManager offlineStore, UserModel user,
                         DeepLinkRouter deepLinker, ClickableSpanBuilder navigator,
                         ScreenStackManager actionHandler, WebViewClientNetworkTokenHandler imageLoader,
                         ActivityStreamUtils pdfLoader, OfflineImageLoader attachmentHandler,
                         WebViewClientDelegates mediaHandler, MobileCardsPropertyProvider featureFlags,
                         CellFulfillmentUpdater cellsObserver, boolean isTablet,
                         javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        this.scope = scope;
        this.documentRepository = documentRepository;
        this.modelProvider = modelProvider;
        this.intentFactory = intentFactory;
        this.dataSource = dataSource;
        this.storage = storage;
        this.resources = resources;
        this.documentId = documentId;
        this.rootView = rootView;
        this.parentView = parentView;
        this.htmlRenderer = htmlRenderer;
        this.userId = userId;
        this.offlineStore = offlineStore;
        this.user = user;
        this.deepLinker = deepLinker;
        this.navigator = navigator;
        this.actionHandler = actionHandler;
        this.imageLoader = imageLoader;
        this.pdfLoader = pdfLoader;
        this.attachmentHandler = attachmentHandler;
        this.mediaHandler = mediaHandler;
        this.featureFlags = featureFlags;
        this.isTablet = isTablet;
        this.cellsObserver = cellsObserver;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Example: with a header and three cells, position 3 reads cells index 2; without a header,
     * position 0 reads index 0.
     */
    private Cell getCell(int position) {
        // The header occupies position 0 when present; cells follow it
        return cells.get(position - (header != null ? 1 : 0));
    }

    @Override
    public int getItemCount() {
        // Example: four visible cells plus a header give five rows; no cells and no header give
        // zero.
        return cells.size() + (header != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Local constant; the same value 1 is declared again in onBindViewHolder and
        // onCreateViewHolder and must stay equal in all three.
        final int HEADER_VIEW = 1;

        // If header is present and we're at position 0, return header type
        if (position == 0 && header != null) {
            return HEADER_VIEW;
        }

        Cell cell = getCell(position);

        // The location check runs before the type switch, so any cell whose action is a
        // LocationActionModel with non-null coordinates gets the map holder (4), whatever its
        // type; a BOOLEAN cell with such an action gets 4, not 5. A null location or null
        // coordinates falls through to the switch.
        if (cell.getAction() instanceof LocationActionModel) {
            LocationActionModel locationAction = (LocationActionModel) cell.getAction();
            Location location = locationAction.getLocation();
            if (location != null && location.getCoordinates() != null) {
                return 4;
            }
        }

        // Types with no case here fall back to 2, the plain value holder. MEDIA_PDF cells and FILE
        // media both map to 9.
        switch (cell.getType()) {
            case BOOLEAN:
                return 5;
            case ATTACHMENT:
                return 6;
            case IMAGE:
                return 3;
            case MEDIA_PDF:
                return 9;
            case MEDIA:
                return getMediaViewType((MediaCell) cell);
            case WORKFLOW:
                return 13;
            case CHECKLIST:
                return 14;
            case SELECT_RATING:
            case SPANNABLE_RATING:
                return 15;
            default:
                return 2;
        }
    }

    /**
     * Null media, or a media type outside the four cases, yields 2 so the cell is shown as a plain
     * value.
     */
    private int getMediaViewType(MediaCell cell) {
        MediaModel media = cell.getMedia();
        if (media != null) {
            switch (media.getType()) {
                case IMAGE:
                    return 12;
                case VIDEO:
                    return 11;
                case FILE:
                    return 9;
                case HTML:
                    return 10;
            }
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int VIEW_TYPE_HEADER = 1;

        // Works out the view type again from the position, then casts holder and cell to the
        // classes that onCreateViewHolder and getItemViewType pair with that number.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                ((HeaderCellViewHolder) holder).bindHeader(header);
                break;
            case 2:
                ValueCellViewHolder valueHolder = (ValueCellViewHolder) holder;
                valueHolder.bind(getCell(position));
                break;
            case 3:
                ImageCellViewHolder imageHolder = (ImageCellViewHolder) holder;
                imageHolder.bind((ImageCell) getCell(position));
                break;
            case 4:
                LocationCellBinder locationHolder = (LocationCellBinder) holder;
                locationHolder.bind(getCell(position));
                break;
            case 5:
                BooleanCellViewHolder booleanHolder = (BooleanCellViewHolder) holder;
                booleanHolder.bind((BooleanCell) getCell(position));
                break;
            case 6:
                AttachmentListCellViewHolder attachmentHolder = (AttachmentListCellViewHolder) holder;
                attachmentHolder.bind((AttachmentCell) getCell(position));
                break;
            case 9:
                PdfCellPresenter pdfHolder = (PdfCellPresenter) holder;
                pdfHolder.bind((PdfMediaCell) getCell(position));
                break;
            case 10:
                HtmlMediaCellBinder htmlHolder = (HtmlMediaCellBinder) holder;
                MediaCell htmlCell = (MediaCell) getCell(position);
                // Offline state is checked on every bind, so only while offline is the cell passed
                // through rewriteHtml with the renderer, document id and resources before binding;
                // online binds skip that call.
                if (scope.isOffline()) {
                    htmlCell.rewriteHtml(htmlRenderer, documentId, resources);
                }
                htmlHolder.bind(htmlCell);
                break;
            case 11:
                VideoCellPresenter videoHolder = (VideoCellPresenter) holder;
                videoHolder.bind((MediaCell) getCell(position));
                break;
            case 12:
                ImageMediaCellBinder imageMediaHolder = (ImageMediaCellBinder) holder;
                imageMediaHolder.bind((MediaCell) getCell(position));
                break;
            case 13:
                // Must match the offline branch in onCreateViewHolder: offline, workflow cells get
                // a ValueCellViewHolder, so casting to WorkflowCellViewHolder would fail. Offline
                // state may change while holders of type 13 are pooled, so the cast here follows
                // the holder's class from creation, not the current state.
                if (holder instanceof ValueCellViewHolder) {
                    ValueCellViewHolder workflowValueHolder = (ValueCellViewHolder) holder;
                    workflowValueHolder.bind(getCell(position));
                } else {
                    WorkflowCellViewHolder workflowHolder = (WorkflowCellViewHolder) holder;
                    workflowHolder.bind((WorkflowCell) getCell(position));
                }
                break;
            case 14:
                ChecklistCellViewHolder checklistHolder = (ChecklistCellViewHolder) holder;
                checklistHolder.bind((ChecklistCell) getCell(position));
                break;
            case 15:
                RatingViewHolder ratingHolder = (RatingViewHolder) holder;
                ratingHolder.bind((RatingCell) getCell(position));
                break;
            default:
                break;
        }
    }

    void setCellListener(CellClickListener cellListener) {
        this.cellListener = cellListener;
    }

    void setChecklistListener(ChecklistChangeListener checklistListener) {
        this.checklistListener = checklistListener;
    }

    /**
     * A null templateModel gives an empty list, so every existing cell is removed. The diff must
     * run before the clear: FilterDiffCallback is given this.cells itself, and clearing first
     * would compare the new cells with themselves and report no change.
     */
    public void updateCells(CellsTemplateModel templateModel) {
        List<Cell> newCells = templateModel != null ? templateModel.getVisibleCells() : new ArrayList<>();
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new FilterDiffCallback(this.cells, newCells));
        this.cells.clear();
        this.cells.addAll(newCells);
        // The fulfillment updater receives the refilled list before dispatchUpdatesTo notifies the
        // RecyclerView of the changes.
        cellsObserver.updateFulfillment(this.cells);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int VIEW_TYPE_HEADER = 1;

        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The session is read once per holder creation; values taken from it are fixed into that
        // holder, so later session changes reach only holders created afterwards.
        ServerPropertiesPreferences session = sessionProvider != null ? sessionProvider.get() : null;
        // True when there is no session or the session does not ask to clear the clipboard in
        // background; no session gives true, clearing enabled gives false.
        boolean keepClipboard = session == null || !session.isSecurityClearingClipboardInBackground();

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // header is non-null here because getItemViewType returns 1 only in that case.
                SGVModel rootView = header.getItemView().getRootView();
                ContainerLayoutBinding containerBinding = ContainerLayoutBinding.inflate(inflater, parent, false);

                // Defaults to 24-hour display; the device setting is consulted only when the
                // feature flag asks for it.
                boolean is24Hour = true;
                if (featureFlags.shouldHonorDeviceTimeFormat()) {
                    is24Hour = DateFormat.is24HourFormat(ctx);
                }
                RootSGViewContainer rootContainer = SGViewFactory.createRootViewWithLayoutType(
                        ctx,
                        rootView,
                        modelProvider,
                        featureFlags.dateFormat(),
                        featureFlags.timeFormat(),
                        is24Hour,
                        SGViewFactory.LayoutParamType.MATCH_WIDTH,
                        analyticsProvider);
                // Index 0 puts the generated view ahead of any children the container layout
                // already holds.
                containerBinding.container.addView(rootContainer, 0);
                return new HeaderCellViewHolder(rootContainer, containerBinding, modelProvider);

            case 2:
                return new ValueCellViewHolder(
                        (CloudStatusBase) DataBindingUtil.inflate(inflater, ResourceIds.cell_text, parent, false),
                        documentRepository,
                        cellListener,
                        modelProvider,
                        session != null ? session.getFormattingLocaleLanguageCode() : null,
                        session != null ? session.getFormattingLocaleCountryCode() : null,
                        actionHandler,
                        navigator,
                        featureFlags,
                        isTablet,
                        dataSource,
                        keepClipboard);

            case 3:
                return new ImageCellViewHolder(
                        ImageCellBinding.inflate(inflater, parent, false),
                        cellListener,
                        modelProvider);

            case 4:
                return new LocationCellBinder(
                        (BaseMapBinding) DataBindingUtil.inflate(inflater, ResourceIds.location_cell, parent, false),
                        cellListener,
                        modelProvider);

            case 5:
                return new BooleanCellViewHolder(
                        (OfflineCloudBinding4) DataBindingUtil.inflate(inflater, ResourceIds.boolean_cell, parent, false),
                        cellListener,
                        modelProvider);

            case 6:
                // External users get attachment access only when the session allows it, while
                // other users always get it. An external user with no session gets false; another
                // user with no session gets true.
                boolean allowAttachments = session != null && session.isAttachmentAccessAllowedForExtUsers();
                boolean canAccessAttachments = !user.isUserExt() || allowAttachments;
                return new AttachmentListCellViewHolder(
                        (RecyclerCellBindingBase) DataBindingUtil.inflate(inflater, ResourceIds.attachment_cell, parent, false),
                        actionListener,
                        modelProvider,
                        attachmentHandler,
                        canAccessAttachments);

            case 9:
                ContentBindingBase pdfBinding = DataBindingUtil.inflate(inflater, ResourceIds.pdf_media_cell, parent, false);
                // The binding takes whatever owner setLifecycleOwner stored at creation time; a
                // later setter call does not reach it.
                pdfBinding.setLifecycleOwner(lifecycleOwner);
                return new PdfCellPresenter(
                        pdfBinding,
                        pdfListener,
                        scope,
                        modelProvider,
                        intentFactory,
                        storage,
                        ctx,
                        pdfLoader);

            case 10:
                OfflineWebViewClient htmlClient = new OfflineWebViewClient(
                        offlineStore,
                        scope,
                        dataSource,
                        deepLinker,
                        actionHandler,
                        imageLoader);
                // Each type 10 holder creation registers its own client as a new observer on the
                // owner's lifecycle.
                lifecycleOwner.getLifecycle().addObserver(htmlClient);
                // Exact negation of keepClipboard, so no session gives false here.
                boolean shouldClearHtmlClipboard = session != null && session.isSecurityClearingClipboardInBackground();
                return new HtmlMediaCellBinder(
                        ctx,
                        (CornerCloudBinding) DataBindingUtil.inflate(inflater, ResourceIds.html_media_cell, parent, false),
                        this.rootView,
                        parentView,
                        modelProvider,
                        shouldClearHtmlClipboard,
                        documentId,
                        userId,
                        htmlClient,
                        mediaHandler);

            case 11:
                return new VideoCellPresenter(
                        (VideoPlayerBindingBase) DataBindingUtil.inflate(inflater, ResourceIds.video_media_cell, parent, false),
                        urlListener,
                        documentRepository,
                        scope,
                        modelProvider);

            case 12:
                return new ImageMediaCellBinder(
                        (MediaItemBinding) DataBindingUtil.inflate(inflater, ResourceIds.image_media_cell, parent, false),
                        mediaListener,
                        modelProvider);

            case 13:
                // Offline state is sampled only at creation. The recursive call builds a value
                // holder that RecyclerView still files under type 13, which is why
                // onBindViewHolder checks the holder's class for that type.
                if (scope.isOffline()) {
                    return onCreateViewHolder(parent, 2);
                } else {
                    return new WorkflowCellViewHolder(
                            (OfflineStatusBinding) DataBindingUtil.inflate(inflater, ResourceIds.workflow_cell, parent, false),
                            modelProvider,
                            keepClipboard);
                }

            case 14:
                return new ChecklistCellViewHolder(
                        (LinearLayoutBinding) DataBindingUtil.inflate(inflater, ResourceIds.checklist_cell, parent, false),
                        checklistListener,
                        modelProvider);

            case 15:
                return new RatingViewHolder(
                        RatingCellBinding.inflate(inflater, parent, false),
                        ratingListener,
                        modelProvider);

            default:
                // Reached for any number getItemViewType never returns, such as 7 or 8.
                throw new IllegalArgumentException("Unsupported view type");
        }
    }

    void setActionListener(ActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    void setRatingListener(RatingChangeListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    void setUrlListener(UrlClickListener urlListener) {
        this.urlListener = urlListener;
    }

    void setMediaListener(MediaClickListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    void setPdfListener(PdfRecyclerView.PdfLoader pdfListener) {
        this.pdfListener = pdfListener;
    }

    /**
     * Must be called before a PDF or HTML media cell holder is created for the setting to take
     * effect in that holder.
     */
    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Optional; see the sessionProvider field for what happens while it is unset.
     */
    void setSessionProvider(javax.inject.Provider<ServerPropertiesPreferences> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
}
