/*
 * Reads and writes private fields and calls hidden methods of framework and library objects by
 * reflection, with each member name supplied by a decoding call. Most methods perform one
 * reflective read or call and let its checked exceptions propagate. Four of them catch failures
 * themselves and return false or null: the callback replacement, the action-bar lookup, the
 * window-callback wrapping and the touch-listener lookup. wrapWindowCallback combines reads and a
 * write: it walks from an activity to the object holding its window callback, asks the factory for
 * a wrapper around the current callback, then stores the wrapper.
 */
package com.zennetec.analytics.internal.utils;

import android.widget.PopupWindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.analytics.internal.layers.detection.base.WindowCallbackWrapperFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * 这是一个用于处理Android UI组件的工具类，主要功能包括：
 * 1. 获取和设置Window和View相关属性
 * 2. 处理Activity的ActionBar
 * 3. 包装Window Callback
 * 4. 提供各种反射操作的快捷方法
 *
 * 类中的方法主要通过反射机制实现，能够访问和修改Android系统中的私有字段和方法。
 */
public final class ViewReflection {


  /**
   * The cast fails with ClassCastException if the field holds anything other than an object array.
   */
  public static Object[] getWindowArray(Window window) throws NoSuchFieldException, IllegalAccessException {

    return (Object[])
        ReflectionUtils.getFieldValueOf(window, PreferenceStore.xorDecode(""));
  }

  public static Object getObjectField(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(obj, PreferenceStore.xorDecode(""));
  }

  public static Object invokeViewMethod(View view)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    return ReflectionUtils.invokeMethod(view, PreferenceStore.xorDecode(""), null);
  }

  public static Window.Callback getWrappedCallback(Window.Callback cb)
      throws NoSuchFieldException, IllegalAccessException {

    return (Window.Callback) ReflectionUtils.getFieldValueOf(cb, PreferenceStore.xorDecode(""));
  }

  public static List<ListenerBinder>
  getViewChildren(final Object windowManagerObject) throws NoSuchFieldException, IllegalAccessException {

    // The raw List cast is unchecked; each element is passed to the ListenerBinder constructor
    // through mapList.
    return CollectionUtils2.mapList((List)
        ReflectionUtils.getFieldValueOf(windowManagerObject, CollectionUtils2.decode("")), ListenerBinder::new
    );
  }


  public static View getViewField(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return (View)
        ReflectionUtils.getFieldValueOf(obj, PreferenceStore.xorDecode(""));
  }

  public static Object getViewFieldValue(View view)
      throws NoSuchFieldException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {

    // Gets a Field by reflectively invoking a method of Class that takes one String, on the view's
    // runtime class, and casting the result; the lookup therefore depends on the view's concrete
    // subclass.
    Field childDescField =
        (Field) Class.class.getDeclaredMethod(
            PreferenceStore.xorDecode(""),
            String.class)
            .invoke(view.getClass(), CollectionUtils2.decode(""));
    // setAccessible must come before get, since a non-public field otherwise throws
    // IllegalAccessException.
    childDescField.setAccessible(true);
    return childDescField.get(view);
  }

  public static int invokeListInt(AbsListView listView, Object args)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {

    // The result is unboxed to int, so a null or non-Integer return value throws at this cast.
    return (int) ReflectionUtils.invokeWithInferredTypes(listView, CollectionUtils2.decode(""), 1, args);
  }

  public static Object getNestedField(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(obj, CollectionUtils2.decode(""));
  }

  public static List<View> getViewList(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    // Unchecked cast: element types are not verified, so a wrong element type fails only when a
    // caller reads it.
    return (List<View>)
        ReflectionUtils.getFieldValueOf(obj, PreferenceStore.xorDecode(""));
  }

  public static Object getWindowManager(PopupWindow popupWindow)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(popupWindow, PreferenceStore.xorDecode(""));
  }

  public static Object getNamedField(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(obj, PreferenceStore.xorDecode(""));
  }

  public static boolean replaceWindowCallback(
      final Window.Callback origCallback,
      final Window.Callback newCallback) {
    try {
      ReflectionUtils.setFieldValue(origCallback, CollectionUtils2.decode(""), newCallback);
      // Returns true only when the field write completes; any exception is printed and turned into
      // false, so callers never see it.
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static Object getPrivateField(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(obj, CollectionUtils2.decode(""));
  }

  public static View.OnTouchListener getTouchListener(Object listenerInfo)
      throws NoSuchFieldException, IllegalAccessException {

    return (View.OnTouchListener) ReflectionUtils.getFieldValueOf(
        listenerInfo,
        CollectionUtils2.decode("")
        );
  }

  public static Object getInnerField(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(obj, PreferenceStore.xorDecode(""));
  }

  /**
   * 以参数 {@code false} 反射调用对象上的一个方法。
   */
  public static void invokeSetFlag(Object obj)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {

    ReflectionUtils.invokeWithInferredTypes(obj, CollectionUtils2.decode(""), 1, Boolean.FALSE);
  }

  public static ViewGroup getActionBarContainer(Activity activity) {
    try {
      // Reads a field of the support action bar, then a field of that result. The cast to
      // AppCompatActivity sits inside the try, so a plain Activity also ends in null rather than
      // an exception.
      return (ViewGroup) ReflectionUtils.getFieldValueOf(
          ReflectionUtils.getFieldValueOf(
              ((AppCompatActivity)activity).getSupportActionBar(),
              CollectionUtils2.decode("")),
          PreferenceStore.xorDecode(""));
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return null;
  }

  public static Object getInnerObject(Object obj)
      throws NoSuchFieldException, IllegalAccessException {

    return ReflectionUtils.getFieldValueOf(obj, PreferenceStore.xorDecode(""));
  }


  /**
   * Wraps the current Activity Window's callback.
   * @param activity the activity whose window callback is wrapped
   * @param factory creates the wrapping callback
   * @return the installed wrapper, or null on failure
   */
  public static WrappedWindowCallback wrapWindowCallback(Activity activity, WindowCallbackWrapperFactory factory) {

    try {
      // The second read runs on the result of the first, walking from the activity to the object
      // that holds the callback.
      final Object windowCallbackTransform = ReflectionUtils.getFieldValueOf(
          ReflectionUtils.getFieldValueOf(activity, PreferenceStore.xorDecode("")), CollectionUtils2.decode(""));

      // The current callback is read before anything is written and is passed to the factory
      // together with the activity's window.
      final Window.Callback source =
          (Window.Callback) ReflectionUtils.getFieldValueOf(windowCallbackTransform, PreferenceStore.xorDecode(""));

      final WrappedWindowCallback wrappedCallback = factory.wrapWindowCallback(activity.getWindow(), source);

      // The write is the last step, so a failure in any earlier read leaves the holder untouched
      // and the method returns null.
      ReflectionUtils.setFieldValue(windowCallbackTransform, CollectionUtils2.decode(""), wrappedCallback);
      return wrappedCallback;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static View.OnTouchListener getViewTouchListener(View webView) {
    try {
      // Calls a no-argument method on the view, then reads a field of its result; every failure,
      // including a bad cast, is swallowed without logging and gives null.
      return (View.OnTouchListener)
          ReflectionUtils.getFieldValueOf(
              ReflectionUtils.invokeNoArgs(webView, CollectionUtils2.decode("")), PreferenceStore.xorDecode("")
          );
    } catch (Throwable t) {
    }

    return null;
  }

  public static Object getFieldValue(Object obj) throws NoSuchFieldException, IllegalAccessException {
    return ReflectionUtils.getFieldValueOf(obj, CollectionUtils2.decode(""));
  }


}
