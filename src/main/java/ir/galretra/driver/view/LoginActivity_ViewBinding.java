/*
 * Binds LoginActivity's progress bar, phone field and login button from the given root view. It
 * routes clicks on the login and register buttons to onViewClicked(View), which switches on the
 * view id. A required lookup throws, naming the field, if the id is missing or the view has the
 * wrong type. unbind reverses the binding once.
 */
package ir.galretra.driver.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class LoginActivity_ViewBinding implements Unbinder {
private LoginActivity target;

private  View btnLoginView;
private  View btnRegisterView;

public LoginActivity_ViewBinding(final LoginActivity target,View source){
        this.target=target;

        View view;
        target.customProgressBar=Utils.findRequiredViewAsType(source,R.id.progressBar,"field 'customProgressBar'",CustomProgressBar.class);
        target.edPhoneNumber=Utils.findRequiredViewAsType(source,R.id.ed_phone_number,"field 'edPhoneNumber'",RegularEditText.class);
        // btn_login is both a field and a click target, so it is found as a plain View, cast for
        // the field and kept separately so unbind can detach its listener.
        view=Utils.findRequiredView(source,R.id.btn_login,"field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin=Utils.castView(view,R.id.btn_login,"field 'btnLogin'",RegularTextView.class);
        btnLoginView=view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View v){
        target.onViewClicked(v);
        }

        });
        // The register button has no field; only this binding holds it, for its listener.
        view=Utils.findRequiredView(source,R.id.btn_register,"method 'onViewClicked'");
        btnRegisterView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View v){
        target.onViewClicked(v);
        }

        });
        }

@Override
public void unbind(){
        LoginActivity target=this.target;
        // Nulling target first makes unbind single-use; a second call hits this check and throws.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.customProgressBar=null;
        target.edPhoneNumber=null;
        target.btnLogin=null;

        // Removing the listeners drops their references to the activity held through the captured
        // target.
        btnLoginView.setOnClickListener(null);
        btnLoginView=null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView=null;
        }
        }
