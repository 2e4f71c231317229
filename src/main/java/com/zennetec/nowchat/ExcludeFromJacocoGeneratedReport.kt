package com.zennetec.nowchat

/**
 * Marks code that coverage reports leave out (Compose previews and view glue); the name must
 * contain "Generated" for JaCoCo to honour it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class ExcludeFromJacocoGeneratedReport
