package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

/**
 * A part of the Tracking 2 schema the app does not send; it carries no fields here.
 */
class TeasersBlockInfoRepresentationV1
