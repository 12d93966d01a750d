package com.galdavel.fragrance.entity.user;

/**
 * The latest version record.
 */
public class VersionVo {
}
