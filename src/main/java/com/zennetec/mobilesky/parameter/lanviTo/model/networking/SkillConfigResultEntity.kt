package com.zennetec.mobilesky.parameter.lanviTo.model.networking

/** Skill configuration of a record; no caller in the tree reads it yet, so it carries no fields. */
class SkillConfigResultEntity
