/*
 * Binds RegisterActivity's progress bar, name, phone and invite fields and register button from
 * the given root, and attaches click listeners to three views. The register and login views call
 * onViewClicked(View), which switches on the id; the terms text calls the overload with no
 * argument. unbind nulls the fields, detaches all three listeners and throws if it is repeated.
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
public class RegisterActivity_ViewBinding implements Unbinder {
private RegisterActivity target;

private  View btnRegisterView;
private  View btnLoginView;
private  View tvTermsView;

public RegisterActivity_ViewBinding(final RegisterActivity target,View source){
        this.target=target;

        View view;
        target.customProgressBar=Utils.findRequiredViewAsType(source,R.id.progressBar,"field 'customProgressBar'",CustomProgressBar.class);
        target.edName=Utils.findRequiredViewAsType(source,R.id.ed_name,"field 'edName'",RegularEditText.class);
        target.edPhoneNumber=Utils.findRequiredViewAsType(source,R.id.ed_phone_number,"field 'edPhoneNumber'",RegularEditText.class);
        // btn_register is both a field and a click target, so the raw view is kept for unbind and
        // cast for the field.
        view=Utils.findRequiredView(source,R.id.btn_register,"field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister=Utils.castView(view,R.id.btn_register,"field 'btnRegister'",RegularTextView.class);
        btnRegisterView=view;
        // Debouncing ignores rapid repeat taps, so a double tap does not send two registrations.
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View v){
        target.onViewClicked(v);
        }

        });
        target.edInviteCode=Utils.findRequiredViewAsType(source,R.id.ed_invite_code,"field 'edInviteCode'",RegularEditText.class);
        // This login view has no field; onViewClicked maps its id to opening LoginActivity.
        view=Utils.findRequiredView(source,R.id.btn_login,"method 'onViewClicked'");
        btnLoginView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View v){
        target.onViewClicked(v);
        }

        });
        // The terms view exists only as a click target, and it uses the overload without a View
        // argument.
        view=Utils.findRequiredView(source,R.id.tv_terms,"method 'onViewClicked'");
        tvTermsView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View v){
        target.onViewClicked();
        }

        });
        }

@Override
public void unbind(){
        RegisterActivity target=this.target;
        // Nulling target first makes unbind single-use.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.customProgressBar=null;
        target.edName=null;
        target.edPhoneNumber=null;
        target.btnRegister=null;
        target.edInviteCode=null;

        // Detaching every listener drops their references to the activity captured as target.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView=null;
        btnLoginView.setOnClickListener(null);
        btnLoginView=null;
        tvTermsView.setOnClickListener(null);
        tvTermsView=null;
        }
        }
