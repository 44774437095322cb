/*
 * Declares the binding for the story_creator_activity layout and holds a StoryCreatorViewModel. It
 * exposes the layout's views as final fields: the buttons, camera preview and focus views from the
 * fotoapparat library, the toolbar and control groups, a rounded image and a StoryEditorView.
 * Static inflate methods build the layout and bind methods wrap an existing root view, both
 * through ViewDataBinding, and each casts the result to this type. How the view model reaches the
 * views is left to the subclass that implements setViewModel.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import ir.telraro.R;
import ir.telraro.dunro.ui.story.viewmodel.StoryCreatorViewModel;
import ir.telraro.dunro.widget.StoryEditorView;

public abstract class StoryCreatorActivityBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor from the subclass and stays fixed for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatImageView btnBusinessStoryCreatorCapture;

  @NonNull
  public final AppCompatImageView btnBusinessStoryCreatorClose;

  @NonNull
  public final LinearLayout btnBusinessStoryCreatorOpenGallery;

  @NonNull
  public final LinearLayout btnBusinessStoryCreatorToggleCamera;

  @NonNull
  public final AppCompatImageView btnBusinessStoryCreatorToggleFlash;

  @NonNull
  public final ImageView cameraPreview;

  @NonNull
  public final CameraView cameraView;

  /**
   * The taking-picture and took-picture groups are separate containers; this type only holds them
   * and does not switch between them.
   */
  @NonNull
  public final ConstraintLayout clBusinessStoryCreatorTakingPictureControls;

  @NonNull
  public final FrameLayout clBusinessStoryCreatorTookPictureControls;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RelativeLayout rlBusinessStoryCreatorTakingPictureToolbar;

  @NonNull
  public final RelativeLayout rlBusinessStoryCreatorTookPictureToolbar;

  @NonNull
  public final StoryEditorView storyEditorView;

  @Bindable
  protected StoryCreatorViewModel mViewModel;

  protected StoryCreatorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBusinessStoryCreatorCapture,
      AppCompatImageView btnBusinessStoryCreatorClose, LinearLayout btnBusinessStoryCreatorOpenGallery,
      LinearLayout btnBusinessStoryCreatorToggleCamera,
      AppCompatImageView btnBusinessStoryCreatorToggleFlash, ImageView cameraPreview, CameraView cameraView,
      ConstraintLayout clBusinessStoryCreatorTakingPictureControls,
      FrameLayout clBusinessStoryCreatorTookPictureControls, FocusView focusView, RoundedImageView imageView,
      RelativeLayout rlBusinessStoryCreatorTakingPictureToolbar,
      RelativeLayout rlBusinessStoryCreatorTookPictureToolbar, StoryEditorView storyEditorView) {
    // The base constructor runs first, then the fourteen views are stored in parameter order;
    // swapping two arguments of the same type, such as the three AppCompatImageView buttons, would
    // silently mix them up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessStoryCreatorCapture = btnBusinessStoryCreatorCapture;
    this.btnBusinessStoryCreatorClose = btnBusinessStoryCreatorClose;
    this.btnBusinessStoryCreatorOpenGallery = btnBusinessStoryCreatorOpenGallery;
    this.btnBusinessStoryCreatorToggleCamera = btnBusinessStoryCreatorToggleCamera;
    this.btnBusinessStoryCreatorToggleFlash = btnBusinessStoryCreatorToggleFlash;
    this.cameraPreview = cameraPreview;
    this.cameraView = cameraView;
    this.clBusinessStoryCreatorTakingPictureControls = clBusinessStoryCreatorTakingPictureControls;
    this.clBusinessStoryCreatorTookPictureControls = clBusinessStoryCreatorTookPictureControls;
    this.focusView = focusView;
    this.imageView = imageView;
    this.rlBusinessStoryCreatorTakingPictureToolbar = rlBusinessStoryCreatorTakingPictureToolbar;
    this.rlBusinessStoryCreatorTookPictureToolbar = rlBusinessStoryCreatorTookPictureToolbar;
    this.storyEditorView = storyEditorView;
  }

  /**
   * Abstract, so the subclass decides how a model, including null, is stored and bound to the
   * views.
   */
  public abstract void setViewModel(@Nullable StoryCreatorViewModel viewModel);

  @Nullable
  public StoryCreatorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static StoryCreatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryCreatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryCreatorActivityBinding>inflateInternal(inflater, R.layout.story_creator_activity, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static StoryCreatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryCreatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryCreatorActivityBinding>inflateInternal(inflater, R.layout.story_creator_activity, null, false, component);
  }

  /**
   * view must be the root of a story_creator_activity layout, since that layout id is what the
   * base bind receives before the cast.
   */
  public static StoryCreatorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryCreatorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryCreatorActivityBinding)bind(component, view, R.layout.story_creator_activity);
  }
}
