/*
 * Runs one of four behaviours picked by the integer given at construction, casting the captured
 * target and the incoming value to the types that branch needs. The injection branch registers the
 * app object under both Context and Application, then loads the wallpaper modules. It times the
 * load and logs a definition total only when the logger passes its level check. The two photo
 * branches either open the viewer directly or pass a PhotoAction to the host activity's showAd,
 * and a mismatched type and target fails with ClassCastException.
 */
package app.dispatch

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import app.actions.PhotoAction
import app.definition.InstanceDefinition
import app.gallery.PhotoGridFragment
import app.inject.InjectionApplication
import app.logging.Logger
import app.platform.PlatformInstanceFactory
import app.startup.ModuleRunner
import app.wallpaper.ModuleDefinitions
import com.melberel.redroseflowerwallpaper.App
import com.melberel.redroseflowerwallpaper.domain.Photo
import com.melberel.redroseflowerwallpaper.presentation.main.FavoriteActivity
import com.melberel.redroseflowerwallpaper.presentation.main.HomeActivity
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity
import com.yalantis.ucrop.UCropActivity
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared callback whose behaviour is selected by [type]:
 * 0 sets up dependency injection for [App], 1 handles a photo click in [FavoriteActivity],
 * 2 handles a photo click in [PhotoGridFragment], anything else forwards to [UCropActivity].
 */
class DispatchLambda(val target: ComponentCallbacks, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val target = this.target
        when (type) {
            0 -> {
                // Both casts assume the type 0 pairing, an App target with an InjectionApplication
                // value; any other pairing throws here before anything is registered.
                val app = target as App
                val application = value as InjectionApplication
                val logger = InjectionApplication.logger
                if (logger.isAt(2)) {
                    Logger.log("[init] declare Android Context")
                }
                val injector = application.injector
                val contextRegistry = injector.scopeRegistry.instanceRegistry
                // The Context definition gets its factory and kind set before it reaches the
                // registry, so the registered entry is complete.
                val contextFactory = PlatformInstanceFactory(app, 0)
                val contextDefinition = InstanceDefinition(Context::class)
                contextDefinition.factory = contextFactory
                contextDefinition.kind = 1
                contextRegistry.j(contextDefinition)
                val scopeRegistry = injector.scopeRegistry
                val applicationRegistry = scopeRegistry.instanceRegistry
                // The same steps are repeated for Application, so the same app object is
                // registered under both Context and Application.
                val applicationFactory = PlatformInstanceFactory(app, 1)
                val applicationDefinition = InstanceDefinition(Application::class)
                applicationDefinition.factory = applicationFactory
                applicationDefinition.kind = 1
                applicationRegistry.j(applicationDefinition)
                val modules = ModuleDefinitions.modules
                if (logger.isAt(2)) {
                    // Load the modules while timing them, then report the definition count
                    val runner = ModuleRunner(1, application, modules)
                    val start = System.nanoTime()
                    runner.invoke()
                    // The nanosecond difference divided by 1E06 gives milliseconds as a Double,
                    // for example 2,500,000 ns becomes 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    val size = (scopeRegistry.instanceRegistry.b as HashSet<*>).size
                    val definitions: Iterable<Any?> =
                        (injector.definitionRegistry.definitions as ConcurrentHashMap<*, *>).values
                    // Each definition is mapped to a count and the counts are summed. With counts
                    // 2, 1 and 4 and a set size of 5, the log reads total 12.
                    val counts = definitions.map<Any?, Number> { DefinitionCount.of(it) }
                    var total = 0
                    for (number in counts) {
                        total += number.toInt()
                    }
                    Logger.log("total " + (size + total) + " registered definitions")
                    Logger.log("load modules in " + duration + " ms")
                } else {
                    // Without that log level, modules load through loadModules, with no timing and
                    // no count.
                    application.loadModules(modules)
                }
                return Unit
            }
            1 -> {
                val activity = target as FavoriteActivity
                val photo = value as Photo
                // The photo is wrapped in a PhotoAction bound to this activity and handed to
                // showAd rather than opened here.
                activity.showAd(PhotoAction(activity, photo, 0), false)
                return Unit
            }
            2 -> {
                val fragment = target as PhotoGridFragment
                val photo = value as Photo
                // The first photo opened after install skips the action and opens the viewer directly
                if (fragment.preferences.sharedPreferences.getBoolean("first_install", true)) {
                    val intent = Intent(fragment.requireActivity(), PhotoViewActivity::class.java)
                    intent.putExtra("photo", photo)
                    intent.putExtra("album", fragment.album)
                    fragment.requireActivity().startActivity(intent)
                    // Clearing the flag after the launch sends every later tap to the else branch,
                    // which goes through showAd.
                    fragment.preferences.putBoolean("first_install", false)
                } else {
                    // The cast requires this fragment to be hosted by HomeActivity, otherwise it
                    // throws.
                    val activity = fragment.requireActivity() as HomeActivity
                    val action = PhotoAction(photo, fragment)
                    activity.showAd(action, false)
                }
                return Unit
            }
            else -> return UCropActivity.j(target as UCropActivity, value as Resources)
        }
    }
}
