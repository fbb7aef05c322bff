/*
 * A Drawable.ConstantState with two modes, chosen by the constructor. Kind 0 forwards to another
 * ConstantState and wraps every drawable it creates in a new WrapperDrawable. Kind 1 holds a
 * SharedDrawable that is handed out as is. Each override switches on kind and casts delegate to
 * match, so kind and delegate must stay paired exactly as the constructors set them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {

    /**
     * 0 means delegate is a Drawable.ConstantState, 1 means it is a SharedDrawable. Only the two
     * constructors assign it.
     */
    public final int kind;
    public final Object delegate;

    public WrappedConstantState(Drawable.ConstantState delegate) {
        super();
        this.kind = 0;
        this.delegate = delegate;
    }

    public WrappedConstantState(SharedDrawable drawable) {
        super();
        this.kind = 1;
        this.delegate = drawable;
    }


    @Override
    public boolean canApplyTheme() {
        int k = kind;
        Object obj = delegate;
        {
            switch (k) {
                case 0: {
                    return ((Drawable.ConstantState) obj).canApplyTheme();
                }
                default: {
                    // For kind 1 the framework default applies, which reports false.
                    return super.canApplyTheme();
                }
            }
        }
    }


    @Override
    public final int getChangingConfigurations() {
        int k = kind;
        switch (k) {
            case 0: {
                return ((Drawable.ConstantState) delegate).getChangingConfigurations();
            }
        }
        // Kind 1 reports no configuration changes.
        return 0;
    }


    @Override
    public Drawable newDrawable(Resources res) {
        int k = kind;
        Object obj = delegate;
        {
            switch (k) {
                case 0: {
                    // The inner drawable's callback is set to the wrapper's callback field before
                    // the wrapper stores it as wrapped. Each call therefore yields a new wrapper
                    // around a new inner drawable.
                    WrapperDrawable wrapper = new WrapperDrawable(null);
                    Drawable.ConstantState state = (Drawable.ConstantState) obj;
                    Drawable result = state.newDrawable(res);
                    Drawable.Callback callback = wrapper.callback;
                    result.setCallback(callback);
                    wrapper.wrapped = result;
                    return wrapper;
                }
                default: {
                    // The framework default for newDrawable(Resources) calls newDrawable(), so
                    // kind 1 ends up returning the same SharedDrawable.
                    return super.newDrawable(res);
                }
            }
        }
    }

    @Override
    public final Drawable newDrawable() {
        int k = kind;
        Object obj = delegate;
        {
            switch (k) {
                case 0: {
                    // Same wrapping as the Resources overload, but the inner drawable comes from
                    // the delegate's no-argument newDrawable.
                    WrapperDrawable wrapper = new WrapperDrawable(null);
                    Drawable.ConstantState state = (Drawable.ConstantState) obj;
                    Drawable result = state.newDrawable();
                    Drawable.Callback callback = wrapper.callback;
                    result.setCallback(callback);
                    wrapper.wrapped = result;
                    return wrapper;
                }
                default: {
                    // the drawable itself is shared as its own constant state
                    return (SharedDrawable) obj;
                }
            }
        }
    }


    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        int k = kind;
        Object obj = delegate;
        {
            switch (k) {
                case 0: {
                    // Here the delegate receives both the resources and the theme for the inner
                    // drawable.
                    WrapperDrawable wrapper = new WrapperDrawable(null);
                    Drawable.ConstantState state = (Drawable.ConstantState) obj;
                    Drawable result = state.newDrawable(res, theme);
                    Drawable.Callback callback = wrapper.callback;
                    result.setCallback(callback);
                    wrapper.wrapped = result;
                    return wrapper;
                }
                default: {
                    // The framework default forwards to newDrawable(Resources) and from there to
                    // newDrawable(), so kind 1 again returns the shared instance.
                    return super.newDrawable(res, theme);
                }
            }
        }
    }
}
