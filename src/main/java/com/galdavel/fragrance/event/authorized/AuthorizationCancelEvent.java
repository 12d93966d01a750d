/*
 * Wraps one AuthorizedVo as a single event object; its accessors are named AuthorizationVo but
 * read and write authorizedVo.
 */
package com.galdavel.fragrance.event.authorized;

import com.galdavel.fragrance.entity.authorized.AuthorizedVo;

public class AuthorizationCancelEvent
{
	private AuthorizedVo authorizedVo;

	public AuthorizationCancelEvent(AuthorizedVo authorizedVo)
	{
		this.authorizedVo = authorizedVo;
	}

	public AuthorizedVo getAuthorizationVo()
	{
		return authorizedVo;
	}

	public void setAuthorizationVo(AuthorizedVo authorizedVo)
	{
		this.authorizedVo = authorizedVo;
	}
}
