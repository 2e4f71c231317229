package com.zennetec.nowchat.di

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.ThemeColorsImpl
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileOperationRepoImpl
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl
import dagger.Binds
import dagger.Module
import app.ui.theme.ThemeColors

/**
 * Dagger dependency injection module that contains injectable dependencies associated
 * with actions and topics.
 */
@Module
abstract class ActionsAndTopicsModule {

    /**
     * Theme colors.
     * Concrete implementation for dependency injection.
     */
    @Binds
    @NowChatScope
    internal abstract fun bindsThemeColors(
        themeColors: ThemeColorsImpl
    ): ThemeColors

    /**
     * Now Chat operations.
     * Concrete implementation for dependency injection.
     */
    @Binds
    @NowChatScope
    internal abstract fun bindsNowChatOperationRepo(
        nowChatOperationRepo: NowChatOperationRepoImpl
    ): NowChatOperationRepo

    /**
     * File upload UI actions.
     * Concrete implementation for dependency injection.
     */
    @Binds
    @NowChatScope
    internal abstract fun bindsFileUploadUIActionRepo(
        fileUploadUIActionRepo: FileUploadUIActionRepoImpl
    ): FileUploadUIActionRepo

    /**
     * File operations.
     * Concrete implementation for dependency injection.
     */
    @Binds
    @NowChatScope
    internal abstract fun bindsFileOpeationsRepo(
        fileOperationRepo: FileOperationRepoImpl
    ): FileOperationRepo
}
