/*
 * Wires the chat activity's object graph: it exposes ChatActivity as a FragmentActivity, derives
 * the FragmentManager from it, and declares a Dagger-Android subcomponent for each fragment or
 * dialog of the chat screen. Each @ContributesAndroidInjector method generates a @FragmentScope
 * subcomponent, which the activity's injector uses when that fragment asks to be injected. The
 * chat and chat-history subcomponents also install a nested module that binds the concrete
 * fragment as Fragment. Objects inside those subcomponents can therefore ask for Fragment or
 * FragmentManager without knowing the concrete class.
 */
package com.zennetec.nowchat.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.ChatHistoryFragment
import com.zennetec.nowchat.ui.ErrorDialogFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Dagger dependency injection module that contains all injectable dependencies provided at
 * the chat activity scope.
 */
@Module
abstract class ChatActivityModule {

    /**
     * Lets the companion provider and other consumers request FragmentActivity while the graph
     * actually holds ChatActivity.
     */
    @Binds
    abstract fun provideActivity(activity: ChatActivity): FragmentActivity

    /**
     * Installs ChatFragmentModule, so objects created in this fragment's subcomponent can take a
     * plain Fragment and receive this ChatFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ChatActivityModule.ChatFragmentModule::class])
    abstract fun bindChatActivityFragment(): ChatFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChatActivityModule.ChatHistoryFragmentModule::class])
    abstract fun bindChatHistoryFragment(): ChatHistoryFragment

    /**
     * Subcomponents with an empty module list carry only what the parent graph supplies plus the
     * fragment itself.
     */
    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindStandardSearchResultsFragment(): StandardSearchResultsFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindFullScreenCarouselFragment(): FullScreenCarouselFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindCategoryTopicPickerDialogFragment(): TopicPickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindErrorDialogFragment(): ErrorDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindDatePickerFragment(): ThemeableDatePickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindTimePickerFragment(): ThemeableTimePickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindForceEndConversationWarningDialogFragment(): ChatClosePromptDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindStartNewConversationWarningDialogFragment(): StartNewConversationWarningDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindCitationsBottomSheetFragment(): CitationsBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindLargeImagePreviewDialogFragment(): LargeImagePreviewDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindTopicPickerDialogFragment(): CategoryPickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindListPickerBottomSheetFragment(): ListPickerBottomSheetFragment

    /**
     * The binding is scoped to match the subcomponent, so one fragment instance backs the Fragment
     * binding for that subcomponent's lifetime.
     */
    @Module
    abstract class ChatFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: ChatFragment): Fragment
    }

    @Module
    abstract class ChatHistoryFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: ChatHistoryFragment): Fragment
    }

    /**
     * Binds the carousel fragment as Fragment for any subcomponent that installs this module.
     */
    @Module
    abstract class FullScreenCarouselModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: FullScreenCarouselFragment): Fragment
    }

    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: FragmentActivity): FragmentManager {
            // Unscoped, but the activity keeps returning its own manager, so callers within one
            // activity get the same object.
            return activity.supportFragmentManager
        }
    }
}
