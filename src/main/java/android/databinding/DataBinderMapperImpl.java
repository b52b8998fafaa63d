/*
 * Maps the app's layout resource ids and root-view tags to binding classes for the Android data
 * binding library, and maps binding-variable ids to their names. getDataBinder takes a layout id
 * and an inflated root view. It checks that the root's tag is the exact string expected for that
 * layout, then builds the matching binding with the supplied DataBindingComponent, and it returns
 * null for layout ids it does not list. getLayoutId does the reverse, turning a tag string into a
 * layout id, with 0 for null or unknown tags. convertBrIdToString indexes the static name table in
 * InnerBrLookup and returns null outside its bounds. The mapper keeps no instance state, so its
 * methods can be called in any order and any number of times.
 */
package android.databinding;

import android.view.View;

import com.dorneto.passenger.databinding.ActivityAddressListBinding;
import com.dorneto.passenger.databinding.ActivityCarRepairListBinding;
import com.dorneto.passenger.databinding.ActivityPublicBusLineBinding;
import com.dorneto.passenger.databinding.ActivityPublicBusSearchBinding;
import com.dorneto.passenger.databinding.ActivitySchoolListBinding;
import com.dorneto.passenger.databinding.ActivitySelectStationBinding;
import com.dorneto.passenger.databinding.ActivityStoreDetailsBinding;
import com.dorneto.passenger.databinding.ActivityTripDialogBinding;
import com.dorneto.passenger.databinding.FragmentAboutUsBinding;
import com.dorneto.passenger.databinding.FragmentAddressSearchBinding;
import com.dorneto.passenger.databinding.FragmentBusBinding;
import com.dorneto.passenger.databinding.FragmentBusResultListBinding;
import com.dorneto.passenger.databinding.FragmentBusTimePagerBinding;
import com.dorneto.passenger.databinding.FragmentCouponBinding;
import com.dorneto.passenger.databinding.FragmentCouponListBinding;
import com.dorneto.passenger.databinding.FragmentDibaBinding;
import com.dorneto.passenger.databinding.FragmentDibaResultListBinding;
import com.dorneto.passenger.databinding.FragmentDibaTripBinding;
import com.dorneto.passenger.databinding.FragmentFindPwdBinding;
import com.dorneto.passenger.databinding.FragmentInfoMessageBinding;
import com.dorneto.passenger.databinding.FragmentInsuranceBinding;
import com.dorneto.passenger.databinding.FragmentListBinding;
import com.dorneto.passenger.databinding.FragmentLoginBinding;
import com.dorneto.passenger.databinding.FragmentLoginByPhoneBinding;
import com.dorneto.passenger.databinding.FragmentMainBinding;
import com.dorneto.passenger.databinding.FragmentMessageDetailsBinding;
import com.dorneto.passenger.databinding.FragmentPayBinding;
import com.dorneto.passenger.databinding.FragmentPaySucBinding;
import com.dorneto.passenger.databinding.FragmentPublicBusBinding;
import com.dorneto.passenger.databinding.FragmentPublicBusLineResultBinding;
import com.dorneto.passenger.databinding.FragmentPublicBusResultBinding;
import com.dorneto.passenger.databinding.FragmentRentBinding;
import com.dorneto.passenger.databinding.FragmentSchoolBusBinding;
import com.dorneto.passenger.databinding.FragmentSettingBinding;
import com.dorneto.passenger.databinding.FragmentStationListBinding;
import com.dorneto.passenger.databinding.FragmentSuggestionBinding;
import com.dorneto.passenger.databinding.FragmentSuggestionListBinding;
import com.dorneto.passenger.databinding.FragmentTaxiBinding;
import com.dorneto.passenger.databinding.FragmentTaxiCallBinding;
import com.dorneto.passenger.databinding.FragmentTaxiTripBinding;
import com.dorneto.passenger.databinding.FragmentTripListBinding;
import com.dorneto.passenger.databinding.FragmentTruckBinding;
import com.dorneto.passenger.databinding.FragmentTruckLineDetailsBinding;
import com.dorneto.passenger.databinding.FragmentTruckResultBinding;
import com.dorneto.passenger.databinding.FragmentUserEditBinding;
import com.dorneto.passenger.databinding.FragmentUserPageBinding;
import com.dorneto.passenger.databinding.FragmentWalletBinding;
import com.dorneto.passenger.databinding.FragmentWalletListBinding;
import com.dorneto.passenger.databinding.FragmentWebViewBinding;
import com.dorneto.passenger.databinding.ItemAddressSearchBinding;
import com.dorneto.passenger.databinding.ItemBusResultBinding;
import com.dorneto.passenger.databinding.ItemCarRepairBinding;
import com.dorneto.passenger.databinding.ItemCityBinding;
import com.dorneto.passenger.databinding.ItemCouponBinding;
import com.dorneto.passenger.databinding.ItemDibaResultBinding;
import com.dorneto.passenger.databinding.ItemHomeTextBinding;
import com.dorneto.passenger.databinding.ItemInfoMessageBinding;
import com.dorneto.passenger.databinding.ItemPublicBusLineBinding;
import com.dorneto.passenger.databinding.ItemPublicBusSearchBinding;
import com.dorneto.passenger.databinding.ItemSchoolBinding;
import com.dorneto.passenger.databinding.ItemStoreBinding;
import com.dorneto.passenger.databinding.ItemSuggestionBinding;
import com.dorneto.passenger.databinding.ItemTextBinding;
import com.dorneto.passenger.databinding.ItemTripBinding;
import com.dorneto.passenger.databinding.ItemTruckResultBinding;
import com.dorneto.passenger.databinding.ItemWalletBinding;
import com.dorneto.passenger.databinding.NavHeaderBinding;
import com.dorneto.passenger.databinding.PopupwindowHomeCateBinding;

/**
 * Holds no fields: every lookup is either a switch over layout-id constants or a read of the
 * static table at the bottom. Switch case labels must be constant expressions, so the R.layout ids
 * used below have to be compile-time constants. Two layouts sharing one id value would be a
 * duplicate case label and would not compile.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Builds the binding for a single root view. For a layoutId listed below it returns a new
   * binding, or throws if the root's tag is missing or differs from that layout's expected tag;
   * for any other layoutId it returns null. Example: R.layout.item_city with a root tagged
   * "layout/item_city_0" yields a new ItemCityBinding. The same root passed with
   * R.layout.item_coupon throws IllegalArgumentException, because its tag is not
   * "layout/item_coupon_0".
   */
  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // Each case sits in its own braces so that every branch can declare a local named tag without
    // clashing with the others. Every branch ends in a return or a throw, so none falls through
    // into the next; the switch holds 68 cases.
    switch(layoutId) {
        // The tag format checked in each case is "layout/", then the layout's resource name, then
        // "_0". For this case the root must carry exactly "layout/activity_public_bus_line_0".
        case com.dorneto.passenger.R.layout.activity_public_bus_line:
          {
            // The tag is read once into a local, so the null test, the equality test and the error
            // message all work on the same object.
            final Object tag = view.getTag();
            // This test runs before the equals call. Without it a null tag would still be
            // rejected, but as an IllegalArgumentException reading "Received: null" rather than as
            // this separate RuntimeException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The literal is the receiver of equals, so the test never dereferences the tag. A tag
            // that is not a String, or a String that differs in any character, such as
            // "layout/activity_public_bus_line_1", compares unequal and throws.
            if (!"layout/activity_public_bus_line_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_public_bus_line is invalid. Received: " + tag);
            }
            // The component argument is passed on unchanged; this method never reads or checks it.
            return new ActivityPublicBusLineBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.activity_public_bus_search:
          {
            // Only the root view's own tag matters here; tags set on child views play no part in
            // selecting or validating the binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // String concatenation turns the received tag into text through String.valueOf, so a
            // non-String tag still shows up in the message through its toString.
            if (!"layout/activity_public_bus_search_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_public_bus_search is invalid. Received: " + tag);
            }
            return new ActivityPublicBusSearchBinding(mBindingComponent, view);
          }
        // Case order does not follow the layout names, and it has no effect, because the switch
        // selects by value. A layout with no case in this switch makes the method fall through to
        // the final null.
        case com.dorneto.passenger.R.layout.activity_school_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                // The missing-tag message is the same in every case and does not name the layout.
                // Only the mismatch message below identifies which layout failed.
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/activity_school_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_school_list is invalid. Received: " + tag);
            }
            return new ActivitySchoolListBinding(mBindingComponent, view);
          }
        // A root inflated for this layout but tagged for another, for example
        // "layout/item_store_0", is rejected here, since the tag must name the same layout as
        // layoutId.
        case com.dorneto.passenger.R.layout.activity_store_details:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/activity_store_details_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
            }
            return new ActivityStoreDetailsBinding(mBindingComponent, view);
          }
        // Both checks run before the constructor, so a rejected view never reaches the binding
        // constructor and no binding object is created for it.
        case com.dorneto.passenger.R.layout.activity_trip_dialog:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/activity_trip_dialog_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_trip_dialog is invalid. Received: " + tag);
            }
            return new ActivityTripDialogBinding(mBindingComponent, view);
          }
        // A new binding is constructed on each call and nothing is cached, so two calls with the
        // same root view return two distinct objects.
        case com.dorneto.passenger.R.layout.fragment_about_us:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_about_us_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
            }
            return new FragmentAboutUsBinding(mBindingComponent, view);
          }
        // IllegalArgumentException is itself a subclass of RuntimeException, so a caller that
        // catches RuntimeException handles both the missing-tag and the wrong-tag failure.
        case com.dorneto.passenger.R.layout.fragment_address_search:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_address_search_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_address_search is invalid. Received: " + tag);
            }
            return new FragmentAddressSearchBinding(mBindingComponent, view);
          }
        // Example of a mismatch: a root tagged "layout/fragment_bus_result_list_0" passed with
        // R.layout.fragment_bus throws with a message that ends "Received:
        // layout/fragment_bus_result_list_0".
        case com.dorneto.passenger.R.layout.fragment_bus:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_bus_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
            }
            return new FragmentBusBinding(mBindingComponent, view);
          }
        // The match is case-sensitive and exact, so "Layout/fragment_bus_result_list_0", or the
        // right text with a trailing space, fails the equals test.
        case com.dorneto.passenger.R.layout.fragment_bus_result_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_bus_result_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_bus_result_list is invalid. Received: " + tag);
            }
            return new FragmentBusResultListBinding(mBindingComponent, view);
          }
        // The result is typed as ViewDataBinding, so a caller that needs
        // FragmentBusTimePagerBinding members must cast the returned object.
        case com.dorneto.passenger.R.layout.fragment_bus_time_pager:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_bus_time_pager_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_bus_time_pager is invalid. Received: " + tag);
            }
            return new FragmentBusTimePagerBinding(mBindingComponent, view);
          }
        // Names that share a prefix stay apart because the whole tag is compared.
        // "layout/fragment_coupon_list_0" does not satisfy this case, which accepts only
        // "layout/fragment_coupon_0".
        case com.dorneto.passenger.R.layout.fragment_coupon:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_coupon_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
            }
            return new FragmentCouponBinding(mBindingComponent, view);
          }
        // The inverse case: a root tagged "layout/fragment_coupon_0" and passed with
        // R.layout.fragment_coupon_list is rejected here.
        case com.dorneto.passenger.R.layout.fragment_coupon_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_coupon_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
            }
            return new FragmentCouponListBinding(mBindingComponent, view);
          }
        // fragment_diba, fragment_diba_result_list and fragment_diba_trip are three separate ids,
        // each accepting only its own full tag.
        case com.dorneto.passenger.R.layout.fragment_diba:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_diba_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_diba is invalid. Received: " + tag);
            }
            return new FragmentDibaBinding(mBindingComponent, view);
          }
        // Round trip: getLayoutId("layout/fragment_diba_result_list_0") returns
        // R.layout.fragment_diba_result_list, and that id with the same tag reaches this case and
        // passes both checks.
        case com.dorneto.passenger.R.layout.fragment_diba_result_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_diba_result_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_diba_result_list is invalid. Received: " + tag);
            }
            return new FragmentDibaResultListBinding(mBindingComponent, view);
          }
        // The suffix is part of the required text, so "layout/fragment_diba_trip" without "_0"
        // throws just as an unrelated tag would.
        case com.dorneto.passenger.R.layout.fragment_diba_trip:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_diba_trip_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_diba_trip is invalid. Received: " + tag);
            }
            return new FragmentDibaTripBinding(mBindingComponent, view);
          }
        // The steps always run in the same order: read the tag, test for null, test for equality,
        // construct. Moving the construction above the tests would let views with a wrong tag be
        // bound.
        case com.dorneto.passenger.R.layout.fragment_find_pwd:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_find_pwd_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_find_pwd is invalid. Received: " + tag);
            }
            return new FragmentFindPwdBinding(mBindingComponent, view);
          }
        // fragment_info_message and item_info_message further down are different layouts. Each
        // case accepts only its own tag, so an item root cannot be bound through this case.
        case com.dorneto.passenger.R.layout.fragment_info_message:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_info_message_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_info_message is invalid. Received: " + tag);
            }
            return new FragmentInfoMessageBinding(mBindingComponent, view);
          }
        // Failures are thrown to the caller rather than reported as null, so only an unknown
        // layoutId ever produces a null result from this method.
        case com.dorneto.passenger.R.layout.fragment_insurance:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_insurance_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_insurance is invalid. Received: " + tag);
            }
            return new FragmentInsuranceBinding(mBindingComponent, view);
          }
        // A short layout name gets no looser matching; the full "layout/fragment_list_0" is still
        // required.
        case com.dorneto.passenger.R.layout.fragment_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
            }
            return new FragmentListBinding(mBindingComponent, view);
          }
        // fragment_login and fragment_login_by_phone share a prefix, and each still needs its
        // complete tag.
        case com.dorneto.passenger.R.layout.fragment_login:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_login_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            return new FragmentLoginBinding(mBindingComponent, view);
          }
        // Example: R.layout.fragment_login_by_phone with a root tagged "layout/fragment_login_0"
        // throws IllegalArgumentException naming fragment_login_by_phone in its message.
        case com.dorneto.passenger.R.layout.fragment_login_by_phone:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_login_by_phone_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_login_by_phone is invalid. Received: " + tag);
            }
            return new FragmentLoginByPhoneBinding(mBindingComponent, view);
          }
        // The same view object can be passed again later; since no state is kept, each call
        // repeats the tag checks from scratch.
        case com.dorneto.passenger.R.layout.fragment_main:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_main_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            return new FragmentMainBinding(mBindingComponent, view);
          }
        // The error text names the layout this case expects, not the layout the tag actually
        // refers to, so the received tag in the message is what shows the other side of a
        // mismatch.
        case com.dorneto.passenger.R.layout.fragment_message_details:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_message_details_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
            }
            return new FragmentMessageDetailsBinding(mBindingComponent, view);
          }
        // Round trip: getLayoutId("layout/fragment_pay_0") returns R.layout.fragment_pay, and
        // calling this method with that id on the same root builds a FragmentPayBinding.
        case com.dorneto.passenger.R.layout.fragment_pay:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_pay_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
            }
            return new FragmentPayBinding(mBindingComponent, view);
          }
        // fragment_pay_suc is matched separately from fragment_pay, so a root tagged
        // "layout/fragment_pay_0" fails here.
        case com.dorneto.passenger.R.layout.fragment_pay_suc:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_pay_suc_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_pay_suc is invalid. Received: " + tag);
            }
            return new FragmentPaySucBinding(mBindingComponent, view);
          }
        // The three public bus fragments, plain, line result and result, each have a case of their
        // own, and none accepts another's tag.
        case com.dorneto.passenger.R.layout.fragment_public_bus:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_public_bus_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_public_bus is invalid. Received: " + tag);
            }
            return new FragmentPublicBusBinding(mBindingComponent, view);
          }
        // Example: tag "layout/fragment_public_bus_result_0" with
        // R.layout.fragment_public_bus_line_result throws, since the expected text contains
        // "line_result".
        case com.dorneto.passenger.R.layout.fragment_public_bus_line_result:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_public_bus_line_result_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_public_bus_line_result is invalid. Received: " + tag);
            }
            return new FragmentPublicBusLineResultBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.fragment_public_bus_result:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_public_bus_result_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_public_bus_result is invalid. Received: " + tag);
            }
            return new FragmentPublicBusResultBinding(mBindingComponent, view);
          }
        // Any object set as the root's tag is accepted by the null test; only the equality test
        // below limits it to the one expected string.
        case com.dorneto.passenger.R.layout.fragment_rent:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_rent_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_rent is invalid. Received: " + tag);
            }
            return new FragmentRentBinding(mBindingComponent, view);
          }
        // A layoutId that is listed but paired with an untagged root fails at the null test,
        // before the layout-specific message is built.
        case com.dorneto.passenger.R.layout.fragment_school_bus:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_school_bus_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_school_bus is invalid. Received: " + tag);
            }
            return new FragmentSchoolBusBinding(mBindingComponent, view);
          }
        // The constructor receives the same view that was checked, so the binding is built on
        // exactly the root whose tag passed.
        case com.dorneto.passenger.R.layout.fragment_setting:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_setting_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            return new FragmentSettingBinding(mBindingComponent, view);
          }
        // Adding a layout needs a case here with its "_0" tag and a matching case in getLayoutId,
        // or one of the two lookups will miss it.
        case com.dorneto.passenger.R.layout.fragment_station_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_station_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_station_list is invalid. Received: " + tag);
            }
            return new FragmentStationListBinding(mBindingComponent, view);
          }
        // fragment_suggestion and fragment_suggestion_list are checked independently, each against
        // its own full tag.
        case com.dorneto.passenger.R.layout.fragment_suggestion:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_suggestion_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
            }
            return new FragmentSuggestionBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.fragment_suggestion_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_suggestion_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_suggestion_list is invalid. Received: " + tag);
            }
            return new FragmentSuggestionListBinding(mBindingComponent, view);
          }
        // The taxi layouts (taxi, taxi_call, taxi_trip) follow the same rule: each id accepts one
        // exact tag string.
        case com.dorneto.passenger.R.layout.fragment_taxi:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_taxi_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_taxi is invalid. Received: " + tag);
            }
            return new FragmentTaxiBinding(mBindingComponent, view);
          }
        // Example: a root tagged "layout/fragment_taxi_trip_0" passed with
        // R.layout.fragment_taxi_call throws, with that tag in the message.
        case com.dorneto.passenger.R.layout.fragment_taxi_call:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_taxi_call_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_taxi_call is invalid. Received: " + tag);
            }
            return new FragmentTaxiCallBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.fragment_taxi_trip:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_taxi_trip_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_taxi_trip is invalid. Received: " + tag);
            }
            return new FragmentTaxiTripBinding(mBindingComponent, view);
          }
        // Returning from inside the block ends the method at once; the final return null is
        // reached only when no case matches.
        case com.dorneto.passenger.R.layout.fragment_trip_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_trip_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_trip_list is invalid. Received: " + tag);
            }
            return new FragmentTripListBinding(mBindingComponent, view);
          }
        // Three truck layouts follow: fragment_truck, fragment_truck_line_details and
        // fragment_truck_result, each with its own id and tag.
        case com.dorneto.passenger.R.layout.fragment_truck:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_truck_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_truck is invalid. Received: " + tag);
            }
            return new FragmentTruckBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.fragment_truck_line_details:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_truck_line_details_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_truck_line_details is invalid. Received: " + tag);
            }
            return new FragmentTruckLineDetailsBinding(mBindingComponent, view);
          }
        // A tag that names this layout with a different numeric suffix, such as
        // "layout/fragment_truck_result_1", fails the equality test.
        case com.dorneto.passenger.R.layout.fragment_truck_result:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_truck_result_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_truck_result is invalid. Received: " + tag);
            }
            return new FragmentTruckResultBinding(mBindingComponent, view);
          }
        // fragment_user_edit and fragment_user_page are distinct; the tag decides which one may be
        // bound under each id.
        case com.dorneto.passenger.R.layout.fragment_user_edit:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_user_edit_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
            }
            return new FragmentUserEditBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.fragment_user_page:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_user_page_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
            }
            return new FragmentUserPageBinding(mBindingComponent, view);
          }
        // fragment_wallet, fragment_wallet_list and item_wallet below are three ids with three
        // different expected tags.
        case com.dorneto.passenger.R.layout.fragment_wallet:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_wallet_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
            }
            return new FragmentWalletBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.fragment_wallet_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_wallet_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_wallet_list is invalid. Received: " + tag);
            }
            return new FragmentWalletListBinding(mBindingComponent, view);
          }
        // The mismatch message concatenates at the moment of the throw, so nothing is built unless
        // the check fails.
        case com.dorneto.passenger.R.layout.fragment_web_view:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/fragment_web_view_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            }
            return new FragmentWebViewBinding(mBindingComponent, view);
          }
        // The item_ layouts use the same "layout/<name>_0" tag scheme as the fragment and activity
        // layouts above.
        case com.dorneto.passenger.R.layout.item_address_search:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_address_search_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_address_search is invalid. Received: " + tag);
            }
            return new ItemAddressSearchBinding(mBindingComponent, view);
          }
        // Example: R.layout.item_bus_result with a root tagged "layout/item_bus_result_0" returns
        // a new ItemBusResultBinding; with "layout/item_truck_result_0" it throws.
        case com.dorneto.passenger.R.layout.item_bus_result:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_bus_result_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_bus_result is invalid. Received: " + tag);
            }
            return new ItemBusResultBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_car_repair:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_car_repair_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_car_repair is invalid. Received: " + tag);
            }
            return new ItemCarRepairBinding(mBindingComponent, view);
          }
        // A null root view would fail at view.getTag() with a NullPointerException before either
        // check, so callers must pass a real view.
        case com.dorneto.passenger.R.layout.item_city:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_city_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
            }
            return new ItemCityBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_coupon:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_coupon_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            }
            return new ItemCouponBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_diba_result:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_diba_result_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_diba_result is invalid. Received: " + tag);
            }
            return new ItemDibaResultBinding(mBindingComponent, view);
          }
        // item_home_text and item_text are separate layouts, and the full-string comparison keeps
        // their tags apart.
        case com.dorneto.passenger.R.layout.item_home_text:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_home_text_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_home_text is invalid. Received: " + tag);
            }
            return new ItemHomeTextBinding(mBindingComponent, view);
          }
        // A root tagged "layout/fragment_info_message_0" is refused here, even though the layout
        // names share "info_message".
        case com.dorneto.passenger.R.layout.item_info_message:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_info_message_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_info_message is invalid. Received: " + tag);
            }
            return new ItemInfoMessageBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_public_bus_line:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_public_bus_line_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_public_bus_line is invalid. Received: " + tag);
            }
            return new ItemPublicBusLineBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_public_bus_search:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_public_bus_search_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_public_bus_search is invalid. Received: " + tag);
            }
            return new ItemPublicBusSearchBinding(mBindingComponent, view);
          }
        // item_school pairs with activity_school_list above only by name; each case validates its
        // own tag and nothing more.
        case com.dorneto.passenger.R.layout.item_school:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_school_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_school is invalid. Received: " + tag);
            }
            return new ItemSchoolBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_store:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_store_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
            }
            return new ItemStoreBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_suggestion:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_suggestion_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_suggestion is invalid. Received: " + tag);
            }
            return new ItemSuggestionBinding(mBindingComponent, view);
          }
        // item_text is the shortest item name, yet "layout/item_text_0" must still match in full.
        case com.dorneto.passenger.R.layout.item_text:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_text_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            }
            return new ItemTextBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_trip:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_trip_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
            }
            return new ItemTripBinding(mBindingComponent, view);
          }
        // The message is built from the received tag object, so the actual value can be read from
        // the stack trace when a bind fails.
        case com.dorneto.passenger.R.layout.item_truck_result:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_truck_result_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_truck_result is invalid. Received: " + tag);
            }
            return new ItemTruckResultBinding(mBindingComponent, view);
          }
        case com.dorneto.passenger.R.layout.item_wallet:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/item_wallet_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
            }
            return new ItemWalletBinding(mBindingComponent, view);
          }
        // The last five cases come after the item_ group instead of sitting with the other
        // activity_ names. Their position has no effect on lookup.
        case com.dorneto.passenger.R.layout.activity_address_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/activity_address_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
            }
            return new ActivityAddressListBinding(mBindingComponent, view);
          }
        // Example: R.layout.activity_car_repair_list with tag "layout/item_car_repair_0" throws;
        // only "layout/activity_car_repair_list_0" passes.
        case com.dorneto.passenger.R.layout.activity_car_repair_list:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/activity_car_repair_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_car_repair_list is invalid. Received: " + tag);
            }
            return new ActivityCarRepairListBinding(mBindingComponent, view);
          }
        // Tag read, null test, equality test and construction run in the same order here as in
        // every earlier case.
        case com.dorneto.passenger.R.layout.activity_select_station:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/activity_select_station_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_select_station is invalid. Received: " + tag);
            }
            return new ActivitySelectStationBinding(mBindingComponent, view);
          }
        // nav_header is bound under the same rules as the screen layouts: its root must carry
        // "layout/nav_header_0".
        case com.dorneto.passenger.R.layout.nav_header:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/nav_header_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
            }
            return new NavHeaderBinding(mBindingComponent, view);
          }
        // Last listed layout. Any layoutId beyond these 68 cases skips to the return after the
        // switch.
        case com.dorneto.passenger.R.layout.popupwindow_home_cate:
          {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!"layout/popupwindow_home_cate_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for popupwindow_home_cate is invalid. Received: " + tag);
            }
            return new PopupwindowHomeCateBinding(mBindingComponent, view);
          }
      }
    // Reached only when layoutId matches none of the cases, since every case returns or throws.
    // The null result tells the caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root form: it returns null for every input, so roots spread across several views get no
   * binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
    // Neither the views array nor layoutId is read here, so this overload never throws for bad
    // tags.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. Null and unrecognised tags both
   * return 0, which Android never assigns as a resource id. Example: "layout/item_trip_0" returns
   * R.layout.item_trip, while "layout/item_trip_1" falls to default and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered here with 0
    // before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // A String switch selects by hashCode and then equals, so matching is exact and
    // case-sensitive, like the checks in getDataBinder. The order of the 68 cases carries no
    // meaning.
    switch(tag) {
      // Each case maps one full tag string to one layout id; the "_0" suffix is part of the key.
      case "layout/fragment_diba_result_list_0":
        return com.dorneto.passenger.R.layout.fragment_diba_result_list;
      case "layout/fragment_web_view_0":
        return com.dorneto.passenger.R.layout.fragment_web_view;
      case "layout/fragment_taxi_call_0":
        return com.dorneto.passenger.R.layout.fragment_taxi_call;
      // This tag is the string getDataBinder accepts for R.layout.activity_trip_dialog, so feeding
      // this result back there with the same root succeeds.
      case "layout/activity_trip_dialog_0":
        return com.dorneto.passenger.R.layout.activity_trip_dialog;
      case "layout/activity_public_bus_line_0":
        return com.dorneto.passenger.R.layout.activity_public_bus_line;
      case "layout/fragment_school_bus_0":
        return com.dorneto.passenger.R.layout.fragment_school_bus;
      case "layout/item_info_message_0":
        return com.dorneto.passenger.R.layout.item_info_message;
      // Kept apart from "layout/fragment_pay_0" further down; each full string maps to its own
      // layout.
      case "layout/fragment_pay_suc_0":
        return com.dorneto.passenger.R.layout.fragment_pay_suc;
      case "layout/item_city_0":
        return com.dorneto.passenger.R.layout.item_city;
      case "layout/fragment_about_us_0":
        return com.dorneto.passenger.R.layout.fragment_about_us;
      case "layout/item_store_0":
        return com.dorneto.passenger.R.layout.item_store;
      case "layout/fragment_login_by_phone_0":
        return com.dorneto.passenger.R.layout.fragment_login_by_phone;
      case "layout/fragment_taxi_trip_0":
        return com.dorneto.passenger.R.layout.fragment_taxi_trip;
      // "layout/item_text_0" and "layout/item_home_text_0" are different keys and resolve to
      // different ids.
      case "layout/item_text_0":
        return com.dorneto.passenger.R.layout.item_text;
      case "layout/item_trip_0":
        return com.dorneto.passenger.R.layout.item_trip;
      case "layout/fragment_diba_0":
        return com.dorneto.passenger.R.layout.fragment_diba;
      case "layout/item_bus_result_0":
        return com.dorneto.passenger.R.layout.item_bus_result;
      case "layout/item_school_0":
        return com.dorneto.passenger.R.layout.item_school;
      case "layout/popupwindow_home_cate_0":
        return com.dorneto.passenger.R.layout.popupwindow_home_cate;
      // A short tag still needs the exact text: "layout/fragment_list" without the suffix reaches
      // default.
      case "layout/fragment_list_0":
        return com.dorneto.passenger.R.layout.fragment_list;
      case "layout/fragment_login_0":
        return com.dorneto.passenger.R.layout.fragment_login;
      case "layout/fragment_main_0":
        return com.dorneto.passenger.R.layout.fragment_main;
      case "layout/item_address_search_0":
        return com.dorneto.passenger.R.layout.item_address_search;
      case "layout/fragment_rent_0":
        return com.dorneto.passenger.R.layout.fragment_rent;
      case "layout/fragment_station_list_0":
        return com.dorneto.passenger.R.layout.fragment_station_list;
      case "layout/item_coupon_0":
        return com.dorneto.passenger.R.layout.item_coupon;
      // Example: "layout/fragment_taxi_0" returns R.layout.fragment_taxi, while
      // "layout/fragment_taxi_call_0" hits its own case above.
      case "layout/fragment_taxi_0":
        return com.dorneto.passenger.R.layout.fragment_taxi;
      case "layout/fragment_message_details_0":
        return com.dorneto.passenger.R.layout.fragment_message_details;
      case "layout/fragment_bus_0":
        return com.dorneto.passenger.R.layout.fragment_bus;
      // Round trip: this id, passed to getDataBinder with a root tagged "layout/fragment_pay_0",
      // builds a FragmentPayBinding.
      case "layout/fragment_pay_0":
        return com.dorneto.passenger.R.layout.fragment_pay;
      case "layout/activity_select_station_0":
        return com.dorneto.passenger.R.layout.activity_select_station;
      case "layout/fragment_user_edit_0":
        return com.dorneto.passenger.R.layout.fragment_user_edit;
      case "layout/fragment_suggestion_0":
        return com.dorneto.passenger.R.layout.fragment_suggestion;
      case "layout/item_wallet_0":
        return com.dorneto.passenger.R.layout.item_wallet;
      case "layout/fragment_trip_list_0":
        return com.dorneto.passenger.R.layout.fragment_trip_list;
      // The activity_ tags are spread through this switch; grouping plays no part in matching.
      case "layout/activity_public_bus_search_0":
        return com.dorneto.passenger.R.layout.activity_public_bus_search;
      case "layout/fragment_diba_trip_0":
        return com.dorneto.passenger.R.layout.fragment_diba_trip;
      case "layout/activity_car_repair_list_0":
        return com.dorneto.passenger.R.layout.activity_car_repair_list;
      case "layout/item_public_bus_line_0":
        return com.dorneto.passenger.R.layout.item_public_bus_line;
      case "layout/item_suggestion_0":
        return com.dorneto.passenger.R.layout.item_suggestion;
      case "layout/fragment_user_page_0":
        return com.dorneto.passenger.R.layout.fragment_user_page;
      case "layout/fragment_setting_0":
        return com.dorneto.passenger.R.layout.fragment_setting;
      case "layout/fragment_bus_time_pager_0":
        return com.dorneto.passenger.R.layout.fragment_bus_time_pager;
      case "layout/fragment_wallet_list_0":
        return com.dorneto.passenger.R.layout.fragment_wallet_list;
      case "layout/fragment_truck_result_0":
        return com.dorneto.passenger.R.layout.fragment_truck_result;
      // Prefix-sharing tags such as fragment_suggestion and fragment_suggestion_list stay distinct
      // because the whole string is compared.
      case "layout/fragment_suggestion_list_0":
        return com.dorneto.passenger.R.layout.fragment_suggestion_list;
      case "layout/fragment_address_search_0":
        return com.dorneto.passenger.R.layout.fragment_address_search;
      case "layout/item_car_repair_0":
        return com.dorneto.passenger.R.layout.item_car_repair;
      case "layout/activity_store_details_0":
        return com.dorneto.passenger.R.layout.activity_store_details;
      case "layout/activity_school_list_0":
        return com.dorneto.passenger.R.layout.activity_school_list;
      case "layout/fragment_public_bus_result_0":
        return com.dorneto.passenger.R.layout.fragment_public_bus_result;
      case "layout/fragment_bus_result_list_0":
        return com.dorneto.passenger.R.layout.fragment_bus_result_list;
      case "layout/fragment_public_bus_line_result_0":
        return com.dorneto.passenger.R.layout.fragment_public_bus_line_result;
      case "layout/fragment_public_bus_0":
        return com.dorneto.passenger.R.layout.fragment_public_bus;
      // item_diba_result and fragment_diba_result_list are different keys even though both names
      // contain "diba_result".
      case "layout/item_diba_result_0":
        return com.dorneto.passenger.R.layout.item_diba_result;
      case "layout/item_truck_result_0":
        return com.dorneto.passenger.R.layout.item_truck_result;
      case "layout/item_public_bus_search_0":
        return com.dorneto.passenger.R.layout.item_public_bus_search;
      case "layout/item_home_text_0":
        return com.dorneto.passenger.R.layout.item_home_text;
      case "layout/fragment_truck_line_details_0":
        return com.dorneto.passenger.R.layout.fragment_truck_line_details;
      case "layout/fragment_coupon_list_0":
        return com.dorneto.passenger.R.layout.fragment_coupon_list;
      case "layout/fragment_coupon_0":
        return com.dorneto.passenger.R.layout.fragment_coupon;
      case "layout/fragment_find_pwd_0":
        return com.dorneto.passenger.R.layout.fragment_find_pwd;
      case "layout/fragment_insurance_0":
        return com.dorneto.passenger.R.layout.fragment_insurance;
      case "layout/fragment_truck_0":
        return com.dorneto.passenger.R.layout.fragment_truck;
      case "layout/fragment_info_message_0":
        return com.dorneto.passenger.R.layout.fragment_info_message;
      // nav_header is looked up with the same tag scheme as the screen and item layouts.
      case "layout/nav_header_0":
        return com.dorneto.passenger.R.layout.nav_header;
      case "layout/fragment_wallet_0":
        return com.dorneto.passenger.R.layout.fragment_wallet;
      // Last listed tag. Adding a layout means adding a case here as well as in getDataBinder.
      case "layout/activity_address_list_0":
        return com.dorneto.passenger.R.layout.activity_address_list;
      // Any other string, including a known layout name with a different suffix such as "_1",
      // lands here and falls through to the final return.
      default:
        break;
    }
    // 0 is also the result for a null tag, so a caller cannot tell a null tag from an unknown one
    // by the return value alone.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by using the id directly as an index into
   * InnerBrLookup.sKeys. With the 25 names below, 0 gives "_all", 13 gives "info" and 24 gives
   * "viewModel". 25 and -1 both give null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are needed, since a negative id or one at or past the length would otherwise
    // raise ArrayIndexOutOfBoundsException. The upper bound reads the array's length, so it stays
    // correct when names are added.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The first access to InnerBrLookup runs its static initialiser, so the name table is built
    // only when a name is first requested.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder for the name table. As a static nested class it is initialised on first use, not when
   * the mapper class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The order is the mapping: each name's position is the id that convertBrIdToString resolves
     * to it, so inserting a name shifts every later id by one. After "_all" at index 0, the names
     * run in alphabetical order.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"addressInfo"
      ,"busInfo"
      ,"car"
      ,"carHireInfo"
      ,"carInfo"
      ,"carStationInfo"
      ,"carStoreInfo"
      ,"cateTab"
      ,"cityInfo"
      ,"couponInfo"
      ,"dibaTripInfo"
      ,"dictInfo"
      ,"info"
      ,"message"
      ,"moneyInfo"
      ,"popVM"
      ,"publicCarInfo"
      ,"schoolInfo"
      ,"stationInfo"
      ,"suggestionInfo"
      ,"tripInfo"
      ,"truckLineInfo"
      ,"userInfo"
      ,"viewModel"};
  }
}
