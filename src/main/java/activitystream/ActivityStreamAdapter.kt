/*
 * Shows an activity stream in a RecyclerView: notes, collaboration chat messages and discussions,
 * image, video and other attachments, and field changes. updateData flattens the grouped input
 * into one list, and the injected mapper turns each model into a view type int. onCreateViewHolder
 * inflates the matching data-binding layout and onBindViewHolder fills it, both decoding the int
 * with ActivityViewType.fromValue. Most holders extend BaseActivityViewHolder, which rebuilds a
 * participant header on every bind and picks a large-font layout when needed. currentUser and the
 * external-attachment flag must be set before attachment rows are created, and updateData must run
 * before discussion rows are bound.
 */
package activitystream

import activitystream.ActivityViewType.*
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitystream.ui.ClockTimeBinder
import app.binding2.BaseAttachmentBinding
import app.binding2.BaseFieldChangeBinding
import app.binding2.BaseParticipantBinding
import app.binding2.CollabChatDiscussionBinding
import app.binding2.ActivityStreamBinding
import app.binding2.ActivityStreamBinding2
import app.binding2.ParticipantBinding
import app.binding2.SimpleContainerBinding2
import app.binding2.NoteBinding
import app.binding2.ItemFieldChangeBinding
import app.binding2.LargeFieldChangeBinding
import app.binding2.AttachmentOtherBinding
import app.binding2.AttachmentVideoBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.OfflineModeManager
import app.resources2.ResourceIdTableTwo
import app.resources2.ResourceIds
import app.snackbar2.StatusLevel
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityItemTypeMapper as ActivityModelParser
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.utils.FontScale
import com.zennetec.mobilesky.utils.OfflineImageLoader as AttachmentUploader
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.GlideHtmlHttpImageGetter
import com.zennetec.mobilesky.utils.linkifyHtml
import com.zennetec.mobilesky.utils.linkifyText
import com.zennetec.sdk.auth.GlideManagers
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.ui.views.NowImageView
import com.zennetec.sdk.utils.FileType
import javax.inject.Inject
import java.util.Date

/**
 * The themeColors LiveData is handed to every binding and header. allowCopying decides whether the
 * linkified text views accept long presses. offlineModeTracker and offlineAttachmentUtils together
 * decide whether an image attachment can be opened while offline.
 */
class ActivityStreamAdapter @Inject constructor(
    private val offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentUtils: AttachmentUploader,
    private val clickableSpanBuilder: ClickableSpanBuilder,
    private val allowCopying: Boolean,
    private val themeColors: LiveData<ThemeColors>,
    private val activityStreamDateTimeFormat: ClockTimeBinder,
    private val activityModelParser: ActivityModelParser
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat list in display order; an adapter position is a direct index into it.
     * populateActivities replaces its contents wholesale.
     */
    private val activityModels = mutableListOf<ActivityModel>()
    /**
     * Kept alongside the copy handed to clickableSpanBuilder in setDynamicMenu.
     */
    private var dynamicMenu: ScreenStackManager? = null
    /**
     * Starts false, so external users see the restricted placeholder for every attachment type
     * until it is set to true.
     */
    private var allowUserExtAttachments = false
    /**
     * Read by onCreateViewHolder and onBindViewHolder for every attachment row. Being lateinit,
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentUser: UserModel
    /**
     * Assigned by updateData and passed to discussion holders on bind.
     */
    lateinit var buttonListner: ActivityStreamListener

    override fun getItemCount(): Int = activityModels.size

    override fun getItemViewType(position: Int): Int {
        // The int comes from the mapper and is decoded again with ActivityViewType.fromValue in
        // both create and bind. Every model type must therefore map to a value that enum
        // understands.
        return activityModelParser.getItemTypeFor(activityModels[position])
    }

    /**
     * Walks groups, then entries, and appends each entry's models in order. For example, group A
     * with entries of 2 and 1 models, followed by group B with one entry of 1 model, gives
     * positions 0 to 3 in that order. The list is cleared first so repeated calls replace the data
     * instead of appending to it; the lists produced by map are discarded and only the addAll
     * calls matter.
     */
    private fun populateActivities(activityStreamData: GroupedList) {
        activityModels.clear()
        activityStreamData.groups
            .map { activitiesGroup ->
                activitiesGroup.entries.map {
                    activityModels.addAll(it.activityModels)
                }
            }
    }

    /**
     * The listener is stored before the refresh so discussion rows bound after
     * notifyDataSetChanged see the new one. Every update is a full refresh with no item diffing.
     */
    fun updateData(activityStreamData: GroupedList, listener: ActivityStreamListener) {
        buttonListner = listener
        populateActivities(activityStreamData)
        notifyDataSetChanged()
    }

    /**
     * The flag is read at create time to choose the holder class and at bind time to decide
     * whether to bind. The view type int does not record which class was chosen, so the value
     * should be the same at both points.
     */
    fun setAllowUserExtAttachments(value: Boolean) {
        allowUserExtAttachments = value
    }

    /**
     * Forwarding to clickableSpanBuilder lets the links built for notes, chat messages and field
     * changes use the same menu.
     */
    fun setDynamicMenu(menu: ScreenStackManager?) {
        clickableSpanBuilder.setDynamicMenu(menu)
        dynamicMenu = menu
    }

    /**
     * Subclasses supply the FrameLayout that hosts the participant header. They may override
     * bindParticipantInfo to adjust the header after the base version has filled it.
     */
    abstract inner class BaseActivityViewHolder(private val itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Inflates a fresh header on every bind. removeAllViews runs first so a recycled holder
         * never stacks a second header on the old one. The title is bound before the view is
         * attached, then the date, the participant and the activity title as subtitle. The
         * returned ParticipantInfo lets overrides retitle it or change its dot.
         */
        open fun bindParticipantInfo(activityModel: ActivityModel): ParticipantInfo {
            val participantInfo = createParticipantInfo()
            getParticipantContainer().apply {
                removeAllViews()
                participantInfo.bindTitle(activityModel.participant.title)
                addView(participantInfo.getRoot())
            }
            participantInfo.bindDate(activityModel.date)
            participantInfo.bindParticipant(activityModel.participant)
            participantInfo.bindActivityType(activityModel.title)
            return participantInfo
        }

        fun getContext(): Context = itemView.context

        private fun createParticipantInfo(): ParticipantInfo {
            // A font scale at or above FontScale.Largest.value picks the ParticipantBinding
            // layout, and anything smaller picks BaseParticipantBinding. Both are inflated with
            // attachToParent false because bindParticipantInfo adds the root itself.
            return if (getContext().applicationContext.resources.configuration.fontScale >= FontScale.Largest.value) {
                LargeFontParticipantInfo(
                    ParticipantBinding.inflate(
                        LayoutInflater.from(getContext()),
                        getParticipantContainer(),
                        false
                    ),
                    themeColors
                )
            } else {
                StandardParticipantInfo(
                    BaseParticipantBinding.inflate(
                        LayoutInflater.from(getContext()),
                        getParticipantContainer(),
                        false
                    ),
                    themeColors
                )
            }

        }

        /**
         * Each subclass returns a FrameLayout from its own binding; its children are replaced on
         * every bind.
         */
        abstract fun getParticipantContainer(): FrameLayout

        /**
         * Large-font header that maps the ParticipantInfo operations onto ParticipantBinding. The
         * activity type becomes its subtitle and secondAvatarImage serves as the title dot.
         */
        inner class LargeFontParticipantInfo(
            private val binding: ParticipantBinding,
            themeColors: LiveData<ThemeColors>
        ) : ParticipantInfo(themeColors) {
            init {
                binding.setThemeState(themeColors)
            }

            override fun getTitleDot(): NowImageView {
                return binding.secondAvatarImage
            }

            override fun getRoot(): View {
                return binding.root
            }

            override fun bindActivityType(activityType: String) {
                binding.setSubtitle(activityType)
            }

            override fun bindDate(date: Date) {
                // ClockTimeBinder formats the date into the secondary text view of this layout.
                activityStreamDateTimeFormat.bindClockTime(binding.secondaryText, date)
            }

            override fun bindParticipant(participant: ParticipantModel) {
                binding.setParticipant(participant)
            }

            override fun bindTitle(text: String?) {
                binding.setParticipantName(text)
            }
        }

        /**
         * Standard-size header that maps the same operations onto BaseParticipantBinding. The
         * activity type becomes the description and activityStreamTitleDot is the dot.
         */
        inner class StandardParticipantInfo(
            private val binding: BaseParticipantBinding,
            themeColors: LiveData<ThemeColors>
        ) : ParticipantInfo(themeColors) {
            init {
                binding.setScoreLiveData(themeColors)
            }

            override fun getTitleDot(): NowImageView {
                return binding.activityStreamTitleDot
            }

            override fun getRoot(): View {
                return binding.root
            }

            override fun bindActivityType(activityType: String) {
                binding.setDescription(activityType)
            }

            override fun bindDate(date: Date) {
                // In this layout the date is written into scoreView.
                activityStreamDateTimeFormat.bindClockTime(binding.scoreView, date)
            }

            override fun bindParticipant(participant: ParticipantModel) {
                binding.setParticipant(participant)
            }

            override fun bindTitle(text: String?) {
                binding.setTitle(text)
            }
        }

        /**
         * Lets holders tint the dot or rewrite the title and subtitle without knowing which of the
         * two header layouts the font scale selected.
         */
        abstract inner class ParticipantInfo(private val themeColors: LiveData<ThemeColors>) {

            internal abstract fun getTitleDot(): NowImageView
            abstract fun getRoot(): View
            abstract fun bindActivityType(activityType: String)
            abstract fun bindDate(date: Date)
            abstract fun bindParticipant(participant: ParticipantModel)
            abstract fun bindTitle(text: String?)
        }
    }

    /**
     * Renders a note as linkified HTML under the participant header, with a dot marking work
     * notes.
     */
    inner class NoteViewHolder(private val binding: NoteBinding) :
        BaseActivityViewHolder(binding.root) {
        fun bindNote(activityModel: NoteActivityModel, lifecycleScope: LifecycleCoroutineScope?) {
            binding.activityModel = activityModel
            binding.themeColors = themeColors
            // The getter loads HTML images through Glide into this text view. It is tied to the
            // bind-time lifecycle scope, which may be null.
            val imageGetter = GlideHtmlHttpImageGetter(
                lifeCycleScope = lifecycleScope,
                res = getContext().resources,
                glide = GlideManagers.withContext(binding.textView.context),
                textView = binding.textView
            )
            // The text is trimmed before linkifying. LinkMovementMethod is what lets the clickable
            // spans react to taps.
            binding.textView.text = linkifyHtml(
                clickableSpanBuilder = clickableSpanBuilder,
                text = activityModel.text.trim(),
                htmlImageGetter = imageGetter
            )
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            // Long press on the note text is enabled only when allowCopying is true.
            binding.textView.isLongClickable = allowCopying
            bindParticipantInfo(activityModel)
        }

        override fun getParticipantContainer(): FrameLayout {
            return binding.participant
        }

        /**
         * The cast holds because onBindViewHolder routes only NoteActivityModel to this holder.
         * Work notes show the dot and other notes hide it with GONE, so a recycled holder always
         * gets the right visibility.
         */
        override fun bindParticipantInfo(activityModel: ActivityModel): ParticipantInfo {
            val participantInfo = super.bindParticipantInfo(activityModel)
            val participantIcon = participantInfo.getTitleDot()
            if ((activityModel as NoteActivityModel).isWorkNote) {
                // When themeColors has no value yet the tint is skipped but the dot is still
                // shown.
                themeColors.value?.let { participantIcon.setColorFilter(it.workNoteDotColor) }
                participantIcon.visibility = View.VISIBLE
            } else {
                participantIcon.visibility = View.GONE
            }
            return participantInfo
        }
    }

    /**
     * Renders a plain collaboration chat text message with a label, the linkified message and a
     * rewritten participant header.
     */
    inner class CollabChatTextViewHolder(private val binding: ActivityStreamBinding2) :
        BaseActivityViewHolder(binding.root) {

        /**
         * Replaces the header title with a localized string built from the sender and the
         * participant header label. The subtitle becomes the edited label only when isEdited is
         * exactly true; null or false keeps the activity title set by the base bind.
         */
        override fun bindParticipantInfo(activityModel: ActivityModel): ParticipantInfo {
            val participantInfo = super.bindParticipantInfo(activityModel)
            participantInfo.bindTitle(
                LocaleStringFormatter.getStringFromContext(
                    getContext(),
                    com.zennetec.lang.R.string.common_accessibility_collab_text_message_sidebar,
                    activityModel.collabChatMessagePost.sender,
                    getContext().getString(
                        R.string.documents_participant_header
                    )
                )
            )
            if (activityModel.collabChatMessagePost.isEdited == true) {
                participantInfo.bindActivityType(getContext().getString(R.string.activity_stream_post_edit))
            }
            return participantInfo
        }

        override fun getParticipantContainer(): FrameLayout {
            return binding.frameLayout
        }

        /**
         * Fills the label and message first and then the header. The accessibility text is built
         * last from the label and the linkified message.
         */
        fun bindTextMessage(
            activityModel: CollaborationChatMessagePostModel,
            lifecycleScope: LifecycleCoroutineScope?
        ) {
            binding.setActivity(activityModel)
            binding.setLiveItem(themeColors)
            val labelView = activityModel.collabChatMessagePost.collabChatTitle
            binding.labelView.text = labelView

            val imageGetter = GlideHtmlHttpImageGetter(
                lifeCycleScope = lifecycleScope,
                res = getContext().resources,
                glide = GlideManagers.withContext(binding.footerView.context),
                textView = binding.footerView
            )
            // A missing payload or message yields null, which clears the footer text of a recycled
            // holder.
            val linkifiedMessage =
                activityModel.collabChatMessagePost.messagePayload?.message?.let { message ->
                    linkifyHtml(
                        clickableSpanBuilder = clickableSpanBuilder,
                        text = message.trim(),
                        htmlImageGetter = imageGetter
                    )
                }
            binding.footerView.text = linkifiedMessage
            binding.footerView.movementMethod = LinkMovementMethod.getInstance()
            binding.footerView.isLongClickable = allowCopying
            bindParticipantInfo(activityModel)
            // The container reads the label and message as one pair for accessibility services.
            binding.listLayout.contentDescription = LocaleStringFormatter.getStringFromResources(
                getContext().resources,
                com.zennetec.lang.R.string.common_paired_parameter_strings,
                labelView,
                linkifiedMessage
            )
        }
    }

    /**
     * Renders a chat message that carries attachments: title, linkified message and a nested list
     * of attachments separated by tinted dividers.
     */
    inner class CollabChatRichMessageViewHolder(
        private val binding: ActivityStreamBinding
    ) : BaseActivityViewHolder(binding.root) {

        override fun bindParticipantInfo(activityModel: ActivityModel): ParticipantInfo {
            val participantInfo = super.bindParticipantInfo(activityModel)
            participantInfo.bindTitle(
                LocaleStringFormatter.getStringFromContext(
                    getContext(),
                    com.zennetec.lang.R.string.common_accessibility_collab_text_message_sidebar,
                    activityModel.collabChatMessagePost.sender,
                    getContext().getString(
                        R.string.documents_participant_header
                    )
                )
            )
            if (activityModel.collabChatMessagePost.isEdited == true) {
                participantInfo.bindActivityType(getContext().getString(R.string.activity_stream_post_edit))
            }
            return participantInfo
        }

        override fun getParticipantContainer(): FrameLayout {
            return binding.frame
        }

        /**
         * One nested adapter per holder, created at construction and reused across binds. The
         * property initializer runs before init, so the adapter already exists when it is attached
         * below.
         */
        private val participantsAdapter =
            ParticipantsAdapter(getContext(), themeColors)

        init {
            // Nested scrolling is off so the inner list scrolls with the outer stream instead of
            // on its own.
            binding.recyclerView.apply {
                adapter = participantsAdapter
                isNestedScrollingEnabled = false
            }
        }

        fun bindMessage(
            activityModel: CollaborationChatMessagePostModel,
            lifecycleScope: LifecycleCoroutineScope?
        ) {
            binding.setActivity(activityModel)
            binding.setItemLiveData(themeColors)
            val sender = activityModel.collabChatMessagePost.collabChatTitle
            binding.titleView.text = sender
            val imageGetter = GlideHtmlHttpImageGetter(
                lifeCycleScope = lifecycleScope,
                res = getContext().resources,
                glide = GlideManagers.withContext(binding.footerView.context),
                textView = binding.footerView
            )
            val message = activityModel.collabChatMessagePost.messagePayload?.message?.let {
                linkifyHtml(
                    clickableSpanBuilder = clickableSpanBuilder,
                    text = it.trim(),
                    htmlImageGetter = imageGetter
                )
            }
            binding.footerView.text = message
            binding.footerView.movementMethod = LinkMovementMethod.getInstance()
            binding.footerView.isLongClickable = allowCopying

            // The attachment list, possibly null, replaces the nested adapter's data on each bind.
            participantsAdapter.setAttachments(
                activityModel.collabChatMessagePost.messagePayload?.attachments
            )
            // A new LinearLayoutManager is assigned on every bind.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(getContext())

            // The divider drawable is tinted with dividerColor when theme colors are available. If
            // the drawable cannot be loaded, the decoration keeps its default divider.
            val divider = DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
            )
            AppCompatResources.getDrawable(binding.root.context, ResourceIdTableTwo.activity_stream_divider)?.apply {
                themeColors.value?.let { setTint(it.dividerColor) }
                divider.setDrawable(this)
            }
            // All existing decorations are removed first so a recycled holder does not pile up one
            // more divider per bind.
            while (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
            binding.recyclerView.addItemDecoration(divider)
            // Describes the row as sender, message and an attachments note. The message argument
            // is the linkified text and may be null.
            binding.container.contentDescription = LocaleStringFormatter.getStringFromResources(
                getContext().resources,
                R.string.activity_stream_accessibility_collab_multiattachment_sidebar,
                sender,
                message,
                getContext().getString(
                    R.string.documents_message_has_attachments
                )
            )
            bindParticipantInfo(activityModel)
        }
    }

    /**
     * Renders a discussion card with title, creator, a participant overflow count and an open
     * button that reports to the listener.
     */
    inner class CollabChatDiscussionViewHolder(
        private val binding: CollabChatDiscussionBinding
    ) : BaseActivityViewHolder(binding.root) {

        override fun getParticipantContainer(): FrameLayout {
            return binding.participant
        }

        /**
         * Only the model is used; the clicked view is ignored and the listener opens the chat for
         * that discussion.
         */
        private fun onDiscussionClick(
            listener: ActivityStreamListener,
            activityModel: CollabChatDiscussionModel,
            view: View?
        ) {
            listener.openCollabChat(activityModel)
        }

        /**
         * For a CollabChatDiscussionModel the header title becomes its heading; any other model
         * keeps the participant title.
         */
        override fun bindParticipantInfo(activityModel: ActivityModel): ParticipantInfo {
            val participantInfo = super.bindParticipantInfo(activityModel)
            if (activityModel is CollabChatDiscussionModel) participantInfo.bindTitle(activityModel.heading)
            return participantInfo
        }

        /**
         * The card receives the model, the theme LiveData and the given offline flag, then its
         * text fields are filled. The header is rebuilt last.
         */
        fun bindDiscussion(
            activityModel: CollabChatDiscussionModel,
            isOfflineModeAndUnavailable: Boolean,
            listener: ActivityStreamListener
        ) {
            binding.discussionModel = activityModel
            binding.discussionLiveData = themeColors
            binding.discussionCard.setLiveModel(themeColors)
            binding.discussionCard.setDiscussion(activityModel)
            binding.discussionCard.setEnabled(isOfflineModeAndUnavailable)
            // Null when the member list is null. It is passed as is into the accessibility string.
            var participantCount = activityModel.collaborationChatMembersModel?.size
            val discussionTitle = activityModel.discussionTitle
            val participant = activityModel.participant.title
            binding.discussionCard.discussionTitle.text = discussionTitle
            binding.discussionCard.subtitleText.text = participant

            // The elvis binds tighter than the comparison, so a null list counts as 0. Only lists
            // longer than 5 set countText, to the number beyond five: 8 members show 3. With 5 or
            // fewer, countText is not touched by this method.
            if (activityModel.collaborationChatMembersModel?.size ?: 0 > 5) {
                participantCount = activityModel.collaborationChatMembersModel?.size
                binding.discussionCard.countText.text =
                    LocaleStringFormatter.getStringFromContext(
                        getContext(),
                        R.string.documents_participant_count,
                        activityModel.collaborationChatMembersModel?.size?.minus(
                            5
                        )
                    )
            }

            // The lambda captures the listener and model of this bind; rebinding a recycled holder
            // replaces it.
            binding.discussionCard.actionButton.setOnClickListener { onDiscussionClick(listener, activityModel, it) }
            // Builds one spoken description from title, participant count, creator and the open
            // button label.
            binding.discussionCard.container.contentDescription =
                LocaleStringFormatter.getStringFromResources(
                    getContext().resources,
                    R.string.activity_stream_accessibility_new_discission_sidebar,
                    discussionTitle,
                    participantCount,
                    getContext().getString(R.string.documents_number_of_participants),
                    getContext().getString(
                        com.zennetec.lang.R.string.common_created_by
                    ),
                    participant,
                    getContext().getString(
                        R.string.documents_open_discussion_button
                    )
                )

            bindParticipantInfo(activityModel)
        }
    }

    /**
     * Placeholder for an attachment hidden from an external user. It has no bind step, since
     * onBindViewHolder returns before the cast for these rows.
     */
    inner class RestrictedAttachmentViewHolder(
        binding: SimpleContainerBinding2
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Renders an image attachment whose thumbnail opens a preview, or shows an error snackbar when
     * the file is unavailable offline.
     */
    inner class AttachmentImageViewHolder(private val binding: BaseAttachmentBinding) :
        BaseActivityViewHolder(binding.root) {

        /**
         * The holder argument is only used to find the root view that anchors the snackbar.
         */
        private fun onImageClick(
            isOfflineModeAndUnavailable: Boolean,
            themeColors: LiveData<ThemeColors>,
            holder: AttachmentImageViewHolder,
            activityModel: AttachmentActivityModel,
            view: View
        ) {
            // When offline and no local copy exists, an error snackbar is shown instead of opening
            // anything.
            if (isOfflineModeAndUnavailable) {
                CustomSnackbar.make(
                    R.string.documents_offline_attachment_unavailable,
                    StatusLevel.ERROR,
                    themeColors.value
                ).show(holder.binding.root)
            } else {
                val url = activityModel.url
                // An empty URL leaves the tap without effect; otherwise the preview screen opens
                // in image mode.
                if (!url.isEmpty()) PreviewMediaActivity.start(
                    view.context,
                    url,
                    PreviewMediaActivity.MediaItem.IMAGE
                )
            }
        }

        override fun getParticipantContainer(): FrameLayout {
            return binding.participant
        }

        /**
         * The offline flag is captured in the click lambda at bind time, so it reflects the state
         * at the last bind rather than at the moment of the tap.
         */
        fun bindImage(
            activityModel: AttachmentActivityModel,
            isOfflineModeAndUnavailable: Boolean,
            themeColors: LiveData<ThemeColors>
        ) {
            binding.setAttachment(activityModel)
            binding.setStatusData(themeColors)

            binding.thumbnail.setOnClickListener(
                View.OnClickListener {
                    onImageClick(
                        isOfflineModeAndUnavailable,
                        themeColors,
                        this,
                        activityModel,
                        it
                    )
                })
            bindParticipantInfo(activityModel)
        }
    }

    /**
     * Renders a video attachment by handing its metadata to the embedded video view.
     */
    inner class AttachmentVideoViewHolder(private val binding: AttachmentVideoBinding) :
        BaseActivityViewHolder(binding.root) {

        override fun getParticipantContainer(): FrameLayout {
            return binding.participant
        }

        fun bindVideo(activityModel: AttachmentActivityModel) {
            binding.setAttachment(activityModel)
            binding.setTheme(themeColors)
            // fileSize is widened to Long for the view. The theme value is read once, so a null
            // value at bind time is passed as null.
            binding.videoView.bind(
                activityModel.url,
                activityModel.fileSize.toLong(),
                activityModel.contentType,
                activityModel.fileName,
                themeColors.value
            )
            bindParticipantInfo(activityModel)
        }
    }

    /**
     * Renders a non-image, non-video attachment through a download view with a spoken summary.
     */
    inner class AttachmentOtherViewHolder(
        private val binding: AttachmentOtherBinding
    ) :
        BaseActivityViewHolder(binding.root) {

        override fun getParticipantContainer(): FrameLayout {
            return binding.participant
        }

        fun bindAttachment(activityModel: AttachmentActivityModel) {
            binding.activityModel = activityModel
            binding.themeColors = themeColors

            binding.downloadFileView.bind(
                activityModel.url,
                activityModel.fileName,
                activityModel.fileSize.toLong(),
                activityModel.contentType,
                themeColors.value
            )
            // Space-separated file name, the FileType derived from the MIME type, and the size
            // formatted by DownloadFileView.
            binding.downloadFileView.contentDescription = activityModel.fileName + " " + FileType.fromMimeType(
                activityModel.contentType
            ) + " " + DownloadFileView.formatFileSize(activityModel.fileSize.toLong())
            bindParticipantInfo(activityModel)
        }
    }

    /**
     * Renders a list of field changes under one participant header, one inflated row per change.
     */
    inner class FieldChangeViewHolder(private val binding: ItemFieldChangeBinding) :
        BaseActivityViewHolder(binding.root) {

        override fun getParticipantContainer(): FrameLayout {
            return binding.participant
        }

        fun bindFieldChanges(activityModel: FieldChangesActivityModel) {
            binding.activityModel = activityModel
            binding.themeColors = themeColors
            // Rows from a previous bind are cleared before new ones are added, since a recycled
            // holder may still hold them.
            binding.fieldChangesContainer.removeAllViews()
            bindParticipantInfo(activityModel)
            addFieldChangeViews(activityModel)
        }

        /**
         * Besides adding rows, builds a single content description: participant title, two spaces,
         * activity title, a space and the date's toString. Each change then appends a space, its
         * title, a space and its description. With two changes the result has the header followed
         * by two title-description pairs.
         */
        private fun addFieldChangeViews(activityModel: FieldChangesActivityModel) {
            val inflater = LayoutInflater.from(getContext())
            var description = activityModel.participant.title + "  " +
                    activityModel.title + " " +
                    activityModel.date
            for (fieldChange in activityModel.fieldChanges) {
                // Checked per row with the same Largest threshold as the header, so rows match the
                // header layout.
                if (getContext().applicationContext.resources.configuration.fontScale >= FontScale.Largest.value) {
                    // attachToParent is true, so each row is added straight into
                    // fieldChangesContainer in list order.
                    val fieldChangeBinding = DataBindingUtil.inflate<LargeFieldChangeBinding>(
                        inflater, ResourceIds.item_field_change_value_large, binding.fieldChangesContainer, true
                    )
                    fieldChangeBinding.fieldChange = fieldChange
                    fieldChangeBinding.themeColors = themeColors
                    fieldChangeBinding.descriptionText.text =
                        linkifyText(clickableSpanBuilder, fieldChange.description ?: "")
                    fieldChangeBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
                    fieldChangeBinding.descriptionText.isLongClickable = allowCopying
                } else {
                    val fieldChangeBinding = DataBindingUtil.inflate<BaseFieldChangeBinding>(
                        inflater, ResourceIds.item_field_change_value, binding.fieldChangesContainer, true
                    )
                    fieldChangeBinding.fieldChange = fieldChange
                    fieldChangeBinding.setColorsLiveData(themeColors)
                    fieldChangeBinding.descriptionText.text =
                        linkifyText(clickableSpanBuilder, fieldChange.description ?: "")
                    fieldChangeBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
                    fieldChangeBinding.descriptionText.isLongClickable = allowCopying
                }
                // Here the description is concatenated as is, without the empty-string fallback
                // used for display.
                description += " " + fieldChange.title + " " + fieldChange.description
            }
            setDescription(description)
        }

        private fun setDescription(contentDescription: String) {
            binding.contentContainer.contentDescription = contentDescription
        }
    }

    /**
     * Blank holder for ItemNone rows; nothing is bound to it.
     */
    inner class EmptyViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    /**
     * Each view type inflates its layout with attachToParent false, as RecyclerView requires. The
     * three attachment types return a restricted placeholder for external users unless external
     * attachments are allowed.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (ActivityViewType.fromValue(viewType)) {
            ItemNote -> {
                val binding = DataBindingUtil.inflate<NoteBinding>(
                    LayoutInflater.from(parent.context), ResourceIds.item_note, parent, false
                )
                return NoteViewHolder(binding)
            }

            ItemCollabChatTextMessage -> {
                val binding = DataBindingUtil.inflate<ActivityStreamBinding2>(
                    LayoutInflater.from(parent.context), ResourceIds.item_collab_chat_text_message, parent, false
                )

                return CollabChatTextViewHolder(binding)
            }

            ItemCollabChatMessageRich -> {
                val binding = DataBindingUtil.inflate<ActivityStreamBinding>(
                    LayoutInflater.from(parent.context), ResourceIds.item_collab_chat_message_rich, parent, false
                )

                return CollabChatRichMessageViewHolder(binding)
            }

            ItemCollabChatDiscussion -> {
                val binding = DataBindingUtil.inflate<CollabChatDiscussionBinding>(
                    LayoutInflater.from(parent.context), ResourceIds.item_collab_chat_discussion, parent, false
                )

                return CollabChatDiscussionViewHolder(binding)
            }

            ItemAttachmentImage -> {
                // A user who is not external, or any user once allowUserExtAttachments is true,
                // gets the real image layout.
                if (!currentUser.isUserExt || allowUserExtAttachments) {
                    val binding = DataBindingUtil.inflate<BaseAttachmentBinding>(
                        LayoutInflater.from(parent.context), ResourceIds.item_attachment_image, parent, false
                    )

                    return AttachmentImageViewHolder(binding)
                } else {
                    val binding = DataBindingUtil.inflate<SimpleContainerBinding2>(
                        LayoutInflater.from(parent.context), ResourceIds.item_restricted_attachment, parent, false
                    )

                    return RestrictedAttachmentViewHolder(binding)
                }
            }

            ItemAttachmentVideo -> {
                if (!currentUser.isUserExt || allowUserExtAttachments) {
                    val binding = DataBindingUtil.inflate<AttachmentVideoBinding>(
                        LayoutInflater.from(parent.context), ResourceIds.item_attachment_video, parent, false
                    )

                    return AttachmentVideoViewHolder(binding)
                } else {
                    val binding = DataBindingUtil.inflate<SimpleContainerBinding2>(
                        LayoutInflater.from(parent.context), ResourceIds.item_restricted_attachment, parent, false
                    )

                    return RestrictedAttachmentViewHolder(binding)
                }
            }

            ItemAttachmentOther -> {
                if (!currentUser.isUserExt || allowUserExtAttachments) {
                    val binding = DataBindingUtil.inflate<AttachmentOtherBinding>(
                        LayoutInflater.from(parent.context), ResourceIds.item_attachment_other, parent, false
                    )

                    return AttachmentOtherViewHolder(binding)
                } else {
                    val binding = DataBindingUtil.inflate<SimpleContainerBinding2>(
                        LayoutInflater.from(parent.context), ResourceIds.item_restricted_attachment, parent, false
                    )
                    return RestrictedAttachmentViewHolder(binding)
                }
            }

            ItemFieldChange -> {
                val binding = DataBindingUtil.inflate<ItemFieldChangeBinding>(
                    LayoutInflater.from(parent.context), ResourceIds.item_field_change, parent, false
                )
                return FieldChangeViewHolder(binding)
            }

            // ItemNone uses a bare View with no layout, so such rows take no visible space of
            // their own.
            ItemNone -> return EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for the same view type
     * and the model to the type the mapper assigned to it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null when no lifecycle owner is found from the item view. The image getters then receive
        // a null scope.
        val dataAndTimeLifecycleScope = holder.itemView.findViewTreeLifecycleOwner()?.lifecycleScope

        when (ActivityViewType.fromValue(getItemViewType(position))) {
            ItemNote -> (holder as NoteViewHolder).bindNote(
                activityModels[position] as NoteActivityModel, dataAndTimeLifecycleScope
            )

            ItemCollabChatTextMessage -> (holder as CollabChatTextViewHolder).bindTextMessage(
                activityModels[position] as CollaborationChatMessagePostModel,
                dataAndTimeLifecycleScope
            )

            ItemCollabChatMessageRich -> (holder as CollabChatRichMessageViewHolder).bindMessage(
                activityModels[position] as CollaborationChatMessagePostModel,
                dataAndTimeLifecycleScope
            )

            // Discussions receive plain offline mode, with no cache lookup, together with the
            // listener stored by updateData.
            ItemCollabChatDiscussion -> (holder as CollabChatDiscussionViewHolder).bindDiscussion(
                activityModels[position] as CollabChatDiscussionModel,
                offlineModeTracker.isOfflineMode(),
                buttonListner
            )

            ItemAttachmentImage -> {
                // Mirrors the create-time condition, so a restricted placeholder is never cast to
                // the image holder.
                if (currentUser.isUserExt && !allowUserExtAttachments)
                    return
                (holder as AttachmentImageViewHolder).bindImage(
                    activityModels[position] as AttachmentActivityModel,
                    offlineModeTracker.isOfflineMode() && offlineAttachmentUtils.getOfflinePath(
                        (activityModels[position] as AttachmentActivityModel).url
                    ) == null,
                    themeColors
                )
            }

            ItemAttachmentVideo -> {
                // Same restriction check as the image branch; restricted rows are left as
                // inflated.
                if (currentUser.isUserExt && !allowUserExtAttachments)
                    return
                (holder as AttachmentVideoViewHolder).bindVideo(
                    activityModels[position] as AttachmentActivityModel
                )
            }

            ItemAttachmentOther -> {
                // Same restriction check; placeholder rows are never cast to the download holder.
                if (currentUser.isUserExt && !allowUserExtAttachments)
                    return
                (holder as AttachmentOtherViewHolder).bindAttachment(
                    activityModels[position] as AttachmentActivityModel
                )
            }

            ItemFieldChange -> (holder as FieldChangeViewHolder).bindFieldChanges(
                activityModels[position] as FieldChangesActivityModel
            )

            // Nothing to bind for the blank holder.
            ItemNone -> {}
        }
    }
}
