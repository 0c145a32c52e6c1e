/*
 * One step of a multi-step registration form. Its arguments give the step index and layout, and
 * the layout's binding type decides both setup and validation. onValidate checks the step's input
 * with InputService and, only on success, saves it to RegistrationSharedPreferences; a binding of
 * none of the five step types returns false. The Reg5 layout also offers year and gender wheels
 * and a button that hands a BabyBean to RegActivity.
 */
package com.selsatix.client.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.selsatix.client.R;
import com.selsatix.client.activity.RegActivity;
import com.selsatix.client.bean.BabyBean;
import com.selsatix.client.databinding.FragmentReg1Binding;
import com.selsatix.client.databinding.FragmentReg2Binding;
import com.selsatix.client.databinding.FragmentReg3Binding;
import com.selsatix.client.databinding.FragmentReg4Binding;
import com.selsatix.client.databinding.FragmentReg5Binding;
import com.selsatix.client.fixd.GenderType;
import com.selsatix.client.fixd.GuardianType;
import com.selsatix.client.listener.OnCodeClickListener;
import com.selsatix.client.service.InputService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.RegistrationSharedPreferences;
import com.selsatix.client.view.BabymapInputLayout;
import com.selsatix.client.view.SimpleWheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class RegFragment extends Fragment {

    /**
     * Step index from the arguments, exposed through getIndex.
     */
    private int index;
    /**
     * Held as the base binding type; instanceof checks select the concrete step.
     */
    private ViewDataBinding mBinding;
    private RegistrationSharedPreferences sp;
    private InputService inputService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created in onCreateView, so onValidate works only once the view has been created.
        sp = new RegistrationSharedPreferences(getActivity());
        inputService = new InputService(getActivity());
        Bundle bundle = getArguments();
        index = bundle.getInt("index");
        // The caller picks the layout; any layout other than the five reg layouts gets no setup
        // and always fails onValidate.
        int layoutId = bundle.getInt("layoutId");
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        initRegFragment();
        return mBinding.getRoot();
    }

    /**
     * Reg2 and Reg3 need no setup; Reg4 pre-checks the father option, so its validation passes
     * unless that check is cleared.
     */
    private void initRegFragment() {
        if (mBinding instanceof FragmentReg1Binding) {
            BabymapInputLayout inputLayout = ((FragmentReg1Binding) mBinding).inputReg;
            // Hooks the code button inside the phone and code input layout.
            inputLayout.setOnCodeClickListener(new OnCodeClickListener(getActivity()));
        } else if (mBinding instanceof FragmentReg4Binding) {
            ((FragmentReg4Binding) mBinding).rbRegGuardianFather.setChecked(true);
        } else if (mBinding instanceof FragmentReg5Binding) {
            // The year wheel holds the current year and the 16 before it, 17 items from Y-16 up to
            // Y.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            final ArrayList<String> data = new ArrayList<>();
            for (int i = year - 16; i <= year; i++) {
                data.add(i + "");
            }
            final ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<>(data);
            final SimpleWheelView pickBabyDate = ((FragmentReg5Binding) mBinding).pickBabyDate;
            pickBabyDate.setCyclic(false);
            pickBabyDate.setAdapter(yearAdapter);
            // Index itemsCount-1 pre-selects the newest year, Y.
            pickBabyDate.setCurrentItem(yearAdapter.getItemsCount() - 1);
            final ArrayList<String> genderList = new ArrayList<>();
            // The gender wheel lists each GenderType's value() in declaration order; no initial
            // item is set, so the wheel's default applies.
            final GenderType[] genders = GenderType.values();
            for (int i = 0; i < genders.length; i++) {
                genderList.add(genders[i].value());
            }
            final ArrayWheelAdapter<String> genderAdapter = new ArrayWheelAdapter<>(genderList);
            final SimpleWheelView pickBabyGender = ((FragmentReg5Binding) mBinding).pickBabyGender;
            pickBabyGender.setCyclic(false);
            pickBabyGender.setAdapter(genderAdapter);

            ((FragmentReg5Binding) mBinding).btnRegAddBaby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does nothing unless the host is RegActivity.
                    if (getActivity() instanceof RegActivity) {
                        String babyNickName = ((FragmentReg5Binding) mBinding).edBabyNick.getText().toString();
                        // An empty nickname shows the hint as a toast and adds no baby.
                        if (TextUtils.isEmpty(babyNickName)) {
                            T.showToastCommon(getActivity(), getResources().getText(R.string.input_hint_baby_nick));
                        } else {
                            // Reads the chosen strings back from each adapter at its wheel's
                            // current index.
                            String year = (String) yearAdapter.getItem(pickBabyDate.getCurrentItem());
                            String gender = (String) genderAdapter.getItem(pickBabyGender.getCurrentItem());
                            BabyBean babyBean = new BabyBean(babyNickName, year, gender);
                            ((RegActivity) getActivity()).setBabyList(babyBean);
                        }
                    }

                }
            });
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Dispatches on the binding type; each validator writes preferences only after its checks
     * pass.
     */
    public boolean onValidate() {
        boolean validate = false;
        if (mBinding instanceof FragmentReg1Binding) {
            validate = validateReg1((FragmentReg1Binding) mBinding);
        } else if (mBinding instanceof FragmentReg2Binding) {
            validate = validateReg2((FragmentReg2Binding) mBinding);
        } else if (mBinding instanceof FragmentReg3Binding) {
            validate = validateReg3((FragmentReg3Binding) mBinding);
        } else if (mBinding instanceof FragmentReg4Binding) {
            validate = validateReg4((FragmentReg4Binding) mBinding);
        } else if (mBinding instanceof FragmentReg5Binding) {
            validate = validateReg5((FragmentReg5Binding) mBinding);
        }
        return validate;
    }

    private boolean validateReg1(FragmentReg1Binding binding) {
        boolean validate = false;
        // Both values are saved only when phone and code both pass; otherwise nothing is stored.
        String phone = binding.inputReg.getPhoneEditText().toString();
        String code = binding.inputReg.getCodeText().toString();
        if (inputService.validatePhone(null, phone)
                && inputService.validateCode(null, code)) {
            sp.putRegPhone(phone);
            sp.putRegCode(code);
            validate = true;
        }
        return validate;
    }

    private boolean validateReg2(FragmentReg2Binding binding) {
        boolean validate = false;
        String password = binding.inputReg.getPasswordEditText().toString();
        // The password is saved only when it passes validation.
        if (inputService.validatePassword(null, password)) {
            sp.putRegPassword(password);
            validate = true;
        }
        return validate;
    }

    private boolean validateReg3(FragmentReg3Binding binding) {
        boolean validate = false;
        String name = binding.inputReg.getPhoneEditText().toString();
        if (inputService.validateNickname(null, name)) {
            sp.putRegNickname(name);
            validate = true;
        }
        return validate;
    }

    private boolean validateReg4(FragmentReg4Binding binding) {
        boolean validate = false;
        int checkedId = binding.rgRegGuardian.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so a positive id means an
        // option is selected.
        if (checkedId > 0) {
            RadioButton rb = (RadioButton) binding.rgRegGuardian.findViewById(checkedId);
            // Stores the name of the GuardianType whose value matches the checked button's label.
            sp.putRelationship(GuardianType.fromValue(rb.getText().toString()).name());
            validate = true;
        }
        return validate;
    }

    private boolean validateReg5(FragmentReg5Binding binding) {
        boolean validate = false;
        String babyname = binding.edBabyNick.getText().toString();
        // Saves the baby nickname as typed, separate from any BabyBean already added with the
        // button.
        if (inputService.validateBabyNickname(null, babyname)) {
            sp.putRegBabyname(babyname);
            validate = true;
        }
        return validate;
    }
}
