/*
 * Builds platform intents for store pages, sharing, dialing, email, browsers, social apps,
 * WhatsApp and video playback, and starts them on the given context. The methods share no state
 * and can be called in any order. Most add FLAG_ACTIVITY_NEW_TASK so that a non-Activity context
 * can launch them. Failure handling differs per method: some fall back to a web URL, some show a
 * Toast built from string resources, and some only print the stack trace. Others have no handler,
 * or call startActivity again inside their catch, so a second failure reaches the caller.
 */
package com.norriro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import java.io.File

object AppIntentHelper {

    /**
     * The default appId is the caller's own package, so a call without arguments opens this app's
     * listing.
     */
    fun rateApp(context: Context, appId: String? = context.packageName) {
        openAppInPlayStore(context, appId)
    }

    fun openAppInPlayStore(context: Context, appId:String?) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        String.format("market://details?id=%1s", appId)
                    )
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        String.format(
                            "https://play.google.com/store/apps/details?id=%1s",
                            appId
                        )
                    )
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            anfe.printStackTrace()
        }
    }

    /**
     * setPackage limits the intent to the package com.android.vending. When that app is missing,
     * the ActivityNotFoundException is caught and nothing opens. A null storeId becomes the text
     * "null" through toString.
     */
    fun moreApps(context: Context, storeId:String?="YOUR_PLAY_DEVELOPER_ID") {
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).setData(Uri.parse(
                String.format(
                    "https://play.google.com/store/apps/dev?id=%1s", storeId.toString()
                )
            ))
            marketIntent.setPackage("com.android.vending")
            context.startActivity(marketIntent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        }
    }

    fun shareApp(context: Context, data: ShareData) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, data.email)
            intent.putExtra(Intent.EXTRA_SUBJECT, data.label)
            val shareBody = String.format(data.body, data.appName,
                String.format("https://play.google.com/store/apps/details?id=%1s",
                    context.packageName
                ))
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            context.startActivity(
                Intent.createChooser(
                    intent, data.via))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_DIAL only pre-fills the number in the dialer and places no call. A null number
     * produces "tel:null". When no dialer exists, the dialer_no_found Toast is shown.
     */
    fun openDialer(context: Context, number: String?) {
        try {
            val dialerIntent = Intent(Intent.ACTION_DIAL)
            dialerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            dialerIntent.data = Uri.parse("tel:${number}")
            context.startActivity(dialerIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context, R.string.dialer_no_found, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    fun sendEmail(context: Context, addresses:Array<String>, subject:String, text:String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // callers pass the application context
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // When no activity resolves the mailto intent, the method returns without starting
        // anything and gives no feedback.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * The recipient travels in the mailto URI, not in EXTRA_EMAIL. queryIntentActivities counts
     * the handlers first, so an empty result shows err_no_app_found instead of letting
     * startActivity throw. The chooser title comes from send_email_label.
     */
    fun openMailer(context: Context, email: String, subject: String, text: String) {
        val mailTo: Uri = Uri.fromParts("mailto", email, null)
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, mailTo
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            val packageManager = context.packageManager
            val activities = packageManager.queryIntentActivities(
                emailIntent, PackageManager.GET_META_DATA
            )
            val isIntentSafe = activities.size > 0
            if (isIntentSafe) {
                context.startActivity(
                    Intent.createChooser(
                        emailIntent, AppResourcesCompat.getString(
                            context, R.string.send_email_label
                        )
                    )
                )
            } else {
                Toast.makeText(
                    context, R.string.err_no_app_found, Toast.LENGTH_LONG).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun openMailer(
        context: Context, email: String, subject: String, text: String,
        file: File) {
        val mailTo: Uri = Uri.fromParts("mailto", email, null)
        val emailIntent = Intent(Intent.ACTION_SENDTO, mailTo)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://$file"))
        try {
            val packageManager = context.packageManager
            val activities = packageManager.queryIntentActivities(
                emailIntent, PackageManager.GET_META_DATA
            )
            val isIntentSafe = activities.size > 0
            if (isIntentSafe) {
                context.startActivity(
                    Intent.createChooser(
                        emailIntent, AppResourcesCompat.getString(
                            context, R.string.send_email_label
                        )
                    )
                )
            } else {
                Toast.makeText(
                    context, R.string.err_no_app_found, Toast.LENGTH_LONG).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A null url becomes the text "null" before parsing. Any Throwable, not only
     * ActivityNotFoundException, ends in the please_install_browser Toast.
     */
    fun openBrowser(context: Context, url: String?) {
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(url.toString()))
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(browserIntent)
        } catch (e: Throwable) {
            Toast.makeText(
                context, AppResourcesCompat.getString(
                    context, R.string.please_install_browser), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same launch as openBrowser, except that only ActivityNotFoundException is caught, and it is
     * printed without any user feedback.
     */
    fun openUrl(context: Context, url:String?) {
        try {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
            urlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(urlIntent)
        } catch (anfe: ActivityNotFoundException) { anfe.printStackTrace() }
    }

    private fun validateUrl(url: String): String {
        var url = url
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://$url"
        }
        return url
    }

    // Open facebook intent
    fun openFacebook(context: Context, facebook: Facebook) {
        // getPackageInfo throws NameNotFoundException when the Facebook app is absent, which jumps
        // to the catch and opens the web page by username. The app path uses the numeric page id
        // instead. Because the catch takes any Exception, a failed app launch also falls back to
        // the web page.
        try {
            context.packageManager
                .getPackageInfo("com.facebook.katana", 0)
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "fb://page/${facebook.id}") )
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(urlIntent)
        } catch (e: Exception) {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.facebook.com/${facebook.username}"
            ))
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(urlIntent)
        }
    }

    // Open instagram intent
    fun openInstagram(context: Context, username: String) {
        val instagramAppUrl = "http://instagram.com/_u/$username"
        val instagramWebUrl = "https://instagram.com/$username"
        // Both URLs are built before the check. The "/_u/" form is used only when the Instagram
        // package is found, and the plain https profile is used otherwise.
        try {
            context.packageManager
                .getPackageInfo("com.instagram.android", 0)
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramAppUrl))
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(urlIntent)
        } catch (e: Exception) {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramWebUrl))
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(urlIntent)
        }
    }

    // Open twitter intent
    fun openTwitter(context: Context, twitter: Twitter) {
        // The app scheme needs the numeric twitter.id, while the web fallback uses
        // twitter.username, so both fields must be filled for both paths to work.
        try {

            // get the Twitter app if possible
            context.packageManager
                .getPackageInfo("com.twitter.android", 0)
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "twitter://user?user_id=${twitter.id}"))
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(urlIntent)
        } catch (e: Exception) {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://twitter.com/${twitter.username}"
            ))
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(urlIntent)
        }
    }

    /**
     * The path is turned into a Uri by AppFileHelper.getUriForFile, and type is the MIME type. A
     * null path or type becomes the text "null". setPackage targets only WhatsApp, so when it is
     * missing, the app_not_installed_msg Toast is shown.
     */
    fun shareToWhatsApp(context: Context, type: String?, srcPath: String?) {
        try {
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = type.toString()
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_STREAM,
                AppFileHelper.getUriForFile(context, File(srcPath.toString())))
            context.startActivity(waIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                context,
                context.resources.getString(R.string.app_not_installed_msg),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * The given uri is attached unchanged, so the caller must supply one that WhatsApp can read.
     */
    fun shareToWhatsApp(context: Context, type: String?, uri: Uri?) {
        try {
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = type.toString()
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(waIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context,
                context.resources.getString(R.string.app_not_installed_msg),
                Toast.LENGTH_LONG).show()
        }
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the chosen player read the Uri from AppFileHelper. There
     * is no try and no FLAG_ACTIVITY_NEW_TASK, so a missing player or a non-Activity context makes
     * startActivity throw to the caller.
     */
    fun playVideoWithIntent(context: Context, videoPath: String?, mimeType: String?) {
        val fileLocation = File(videoPath.toString())
        val videoUri = AppFileHelper.getUriForFile(context, fileLocation)
        val playIntent = Intent(Intent.ACTION_VIEW)
        playIntent.setDataAndType(videoUri, mimeType.toString())
        playIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(playIntent)
    }
}
