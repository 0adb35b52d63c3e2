// Stand-in for the carbon widget library's data-binding mapper (tk.zielony:carbon, served by no
// registry), under the package name the app's LayoutBinderMapper imports it by. The carbon
// stand-in has no layouts, so this mapper binds none.
package app.dimen;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DependencyBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
