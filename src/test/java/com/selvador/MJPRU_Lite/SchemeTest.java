/*
 * Robolectric tests that start the app's launcher screen and check what it builds and how it
 * behaves. They cover the view tree and the properties set on its components, how click and ad
 * events reach their handlers, and how a failing handler becomes an error alert. Most tests go
 * through launch(), which builds the activity from the manifest's launch intent. The
 * symbol-joining test calls a static helper without any screen.
 */
package com.selvador.MJPRU_Lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SchemeTest {
  /** Starts the app's launcher activity, as Android does. */
  private static Scheme launch() {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // Fails early if the manifest's launcher is no longer Scheme, so every other test knows which
    // screen it drives.
    assertEquals(Scheme.class.getName(), intent.getComponent().getClassName());
    // setup() takes the activity through create, start and resume, so the screen's components and
    // properties are all set before any assertion.
    return Robolectric.buildActivity(Scheme.class, intent).setup().get();
  }

  @Test
  public void opensScreenWithItsComponentsAndProperties() {
    Scheme screen = launch();
    assertEquals("Scheme", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    ViewGroup form = (ViewGroup) screen.getView();
    // Child order follows the order in which components are made in their containers, so the
    // banner sits inside the arrangement and not directly in the form.
    assertSame(screen.Horizontal_Arrangement1.getView(), form.getChildAt(0));
    assertSame(screen.AdMob_Banner1.getView(), ((ViewGroup) form.getChildAt(0)).getChildAt(0));
    assertSame(screen.Back.getView(), form.getChildAt(1));
    assertSame(screen.Web_Viewer1.getView(), form.getChildAt(2));
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.getChildAt(0).getLayoutParams().width);

    Button back = (Button) screen.Back.getView();
    assertEquals("Back", back.getText().toString());
    assertSame(Typeface.DEFAULT_BOLD, back.getTypeface());
    // The font size is given in sp, so the pixel size is 10 × scaledDensity; at a scaledDensity of
    // 1.5 that is 15 px, checked to within 0.01.
    assertEquals(10 * back.getResources().getDisplayMetrics().scaledDensity, back.getTextSize(), 0.01);
    assertEquals(0xFFFFFFFF, back.getCurrentTextColor());
    GradientDrawable background = (GradientDrawable) back.getBackground();
    assertEquals(0xFF8BC34A, background.getColor().getDefaultColor());
    // The stub Button rounds its corners only when Shape is 1, so a positive radius shows the
    // rounded shape was set.
    assertTrue(background.getCornerRadius() > 0);

    WebView web = (WebView) screen.Web_Viewer1.getView();
    // The shadow records the URL passed to loadUrl, which the stub WebViewer calls as soon as the
    // home URL is set.
    assertEquals("http://exam.mjpru.ac.in/frmScheme.html", shadowOf(web).getLastLoadedUrl());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
    assertFalse(web.getSettings().getDisplayZoomControls());

    // The screen's environment must hold a binding for the null-value symbol, and that binding
    // must be null rather than missing.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(Scheme.THE_NULL_VALUE));
    assertNull(screen.global$Mnvar$Mnenvironment.get(Scheme.THE_NULL_VALUE));
  }

  @Test
  public void showsAdBannerOnceItsAdLoads() {
    // The stub banner starts GONE and reports each LoadAd as loaded at once, so VISIBLE right
    // after launch means the AdLoaded handler ran.
    assertEquals(View.VISIBLE, launch().AdMob_Banner1.getView().getVisibility());
  }

  @Test
  public void backClosesScreen() {
    Scheme screen = launch();
    // The click travels from the Button listener through EventDispatcher to the form's Back$Click
    // handler, which closes the screen.
    screen.Back.getView().performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void routesEventsOnlyToTheBoundComponent() throws Throwable {
    Scheme screen = launch();
    // Web_Viewer1 is passed under the name Back, so the form must refuse it because it is not the
    // component bound to that name.
    assertFalse(screen.dispatchEvent(screen.Web_Viewer1, "Back", "Click", new Object[0]));
    EventDispatcher.registerEventForDelegation(screen, "Missing", "Click");
    // No component is bound to Missing yet, so the dispatch reports the event as unhandled.
    assertFalse(EventDispatcher.dispatchEvent(screen.Web_Viewer1, "Click"));
    // Bound now, but its delegation was dropped when the name was unbound, so it stays unhandled.
    screen.addToFormEnvironment(misc.string$To$Symbol("Missing"), screen.Web_Viewer1);
    // The handler is bound under the full event name, component name plus $ plus event name.
    screen.addToFormEnvironment(misc.string$To$Symbol("Missing$Click"), screen.Back$Click);
    assertFalse(EventDispatcher.dispatchEvent(screen.Web_Viewer1, "Click"));
    // A false dispatch must not have run Back$Click, since that handler would finish the screen.
    assertFalse(screen.isFinishing());
    assertTrue(EventDispatcher.dispatchEvent(screen.Back, "Click"));
    ModuleMethod dispatch = screen.dispatchEvent;
    // A result of 0 means the module accepts dispatchEvent with four arguments; -1 would mean no
    // match.
    assertEquals(0, dispatch.module.match4(dispatch, screen.Back, "Back", "Click", new Object[0], CallContext.getInstance()));
  }

  @Test
  public void reportsFailingHandlerInAnAlertThatEndsTheScreen() {
    Scheme screen = launch();
    // The handler takes no arguments, so the extra one makes the module throw. The form shows that
    // error in an alert and returns false instead of propagating it.
    assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded", "extra"));
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("call to 'AdMob_Banner1$AdLoaded' has the wrong number of arguments (1)", shadowOf(alert).getMessage().toString());
    Button end = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // The dialog's button runs its listener through a message on the main looper, so the looper
    // must go idle before finish() has happened.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    screen.processException(new YailRuntimeError("bad value", "Invalid type"));
    // The error type of a YailRuntimeError becomes the alert's title.
    assertEquals("Invalid type", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    screen.sendError("bad value");
    // With no companion, the stub RetValManager logs the error with an "error: " prefix.
    assertEquals("error: bad value", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    ModuleMethod process = screen.process$Mnexception;
    assertEquals(0, process.module.match1(process, new RuntimeException("bad"), CallContext.getInstance()));
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    Object[] symbols = {misc.string$To$Symbol("a"), misc.string$To$Symbol("b")};
    // Symbols with the same name are one interned object, so assertSame compares identity.
    assertSame(misc.string$To$Symbol("ab"), Scheme.symbolAppend(symbols));
    // A plain string is not a symbol, so the join fails with a type error.
    assertThrows(WrongType.class, () -> Scheme.symbolAppend(new Object[] {"a"}));
  }

  @Test
  public void logsFormStepsOnlyInDebugMode() {
    Scheme screen = launch();
    // Clears the log lines left by launch, so only the calls below count.
    ShadowLog.clear();
    screen.addToFormEnvironment(misc.string$To$Symbol("x"), 1);
    // The debug flag starts off, so adding to the environment writes nothing under YAIL.
    assertTrue(ShadowLog.getLogsForTag("YAIL").isEmpty());
    screen.$Stdebug$Mnform$St = true;
    screen.addToFormEnvironment(misc.string$To$Symbol("x"), 1);
    assertEquals("Adding x to env #<environment Scheme> with value 1", ShadowLog.getLogsForTag("YAIL").get(0).msg);
  }
}
