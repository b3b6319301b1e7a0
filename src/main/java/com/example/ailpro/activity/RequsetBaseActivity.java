package com.example.ailpro.activity;

/**
 * Base of the Requset_More_* questionnaire screens that follow the registration.
 */
public class RequsetBaseActivity extends BaseActivity {
}
