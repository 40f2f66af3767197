package cn.welbenix.mapgo.entity;

/**
 * The profile form's user, as the form edits it.
 */
public class LoginModel {
}
