/*
 * Turns a UserProfileRq into the multipart parts of a profile update and returns
 * ApiContent.updateUserProfile's Observable. The picture becomes a file part only for a non-empty
 * path, and the name is always sent. Every other text field becomes a form part only when non-null
 * and non-empty, and is passed as null otherwise. Gender is mapped to an English word before
 * sending, and a method part holding put goes along with the user id.
 */
package app.usecase.remote;

import android.util.Log;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.UserProfileRq;
import ir.galretra.driver.model.repository.network.ApiContent;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import ir.galretra.driver.model.api.request.base.ApiRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateProfileRequest implements ApiRequest<UserProfileResponse,UserProfileRq> {

    @Inject
    public UpdateProfileRequest(ApiContent apiContent) {
        this.apiContent=apiContent;

    }

    private ApiContent apiContent;
    public Observable<UserProfileResponse> updateProfile(UserProfileRq user) {
        RequestBody rqBody;
        MultipartBody.Part image = null;

        // getPicture must not be null, since isEmpty is called on it; an empty path leaves image
        // null.
        if (! user.getPicture().isEmpty()) {
            File file = new File(user.getPicture());
            // Named picture and keeping the file's own name; the file is read when the body is
            // written, not here.
            image = MultipartBody.Part.createFormData("picture",
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        //Scalars
        rqBody = RequestBody.create(MultipartBody.FORM, user.getName());
        // Null or empty values give a null argument rather than an empty part, e.g. a birth date
        // of "" is passed as null.
        RequestBody birthDate = user.getBirthDate() != null && ! user.getBirthDate().isEmpty() ?
                RequestBody.create(MultipartBody.FORM, user.getBirthDate()) : null;  //request bodies
        RequestBody email = user.getEmail() != null && ! user.getEmail().isEmpty() ?
                RequestBody.create(MultipartBody.FORM, user.getEmail()) : null;
        RequestBody gender = null;
        if (user.getGender() != null && ! user.getGender().isEmpty()) {
            String genderStr;
            // Only a value exactly equal to the compared literal maps to male; any other non-empty
            // value maps to female.
            if (user.getGender().equals("آقا")) {
                genderStr = "male";
            } else {
                genderStr = "female";
            }
            gender = RequestBody.create(MultipartBody.FORM, genderStr);
        }


        RequestBody bankName = user.getBankName() != null && ! user.getBankName().isEmpty() ?
                RequestBody.create(MultipartBody.FORM, user.getBankName()) : null;
        RequestBody bankOwner = user.getBankOwner() != null && ! user.getBankOwner().isEmpty() ?
                RequestBody.create(MultipartBody.FORM, user.getBankOwner()) : null;
        RequestBody bankShaba = user.getBankShaba() != null && ! user.getBankShaba().isEmpty() ?
                RequestBody.create(MultipartBody.FORM, user.getBankShaba()) : null;
        RequestBody bankCart = user.getBankCart() != null && ! user.getBankCart().isEmpty() ?
                RequestBody.create(MultipartBody.FORM, user.getBankCart()) : null;

        RequestBody method = RequestBody.create(MultipartBody.FORM, "put");

        Log.i("res:","sending...");
        // The id goes first as text, then the parts follow the parameter order of
        // ApiContent.updateUserProfile, so changing either order mismatches the fields.
        return apiContent.updateUserProfile(String.valueOf(user.getId()),image,rqBody,birthDate,email,gender,bankName,bankOwner,bankShaba,bankCart,method);
    }
}
