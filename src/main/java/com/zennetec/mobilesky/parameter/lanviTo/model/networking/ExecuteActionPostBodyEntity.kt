package com.zennetec.mobilesky.parameter.lanviTo.model.networking

/**
 * Body posted to start a refine action; no caller in the tree builds one yet, so it carries no fields.
 */
class ExecuteActionPostBodyEntity
