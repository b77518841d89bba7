package com.quariria.util

/**
 * Fully qualified activity class names inside other apps; they must match exactly, and a rename
 * there gives no error here.
 */
const val TOP_SHARE_INTENT_FACEBOOK = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"
const val TOP_SHARE_INTENT_TWITTER = "com.twitter.composer.ComposerActivity"
const val TOP_SHARE_INTENT_KAKAO_ME = "com.kakao.talk.activity.MemoChatConnectActivity"
const val TOP_SHARE_INTENT_KAKAOSTORY = "com.kakao.story.ShareToKakaoStory"
const val TOP_SHARE_INTENT_NATEON = "com.nate.android.nateon.uc3.share.ShareActivity"
const val TOP_SHARE_INTENT_LINE = "jp.naver.line.android.activity.selectchat.SelectChatActivityLaunchActivity"
const val TOP_SHARE_INTENT_KAKAO = "com.kakao.talk.activity.SplashConnectActivity"
/**
 * Unlike its neighbours, this is a plain keyword, not a class name.
 */
const val TOP_SHARE_INTENT_EMAIL = "email"
const val TOP_SHARE_INTENT_INSTAGRAM = "com.instagram.direct.share.handler.DirectShareHandlerActivity"
const val TOP_SHARE_INTENT_MESSAGE1 = "com.android.mms.ui.ConversationComposer"
const val TOP_SHARE_INTENT_MESSAGE2 = "com.samsung.android.withtalk.ui.WithActivity"
/**
 * A package name only, with no activity class.
 */
const val TOP_SHARE_INTENT_MESSAGE3 = "com.samsung.android.messaging"
